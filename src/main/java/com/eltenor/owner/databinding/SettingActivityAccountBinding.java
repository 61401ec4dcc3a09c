/*
 * Wraps the setting_activity_account layout and resolves five views under its root, including two
 * row containers, a refresh layout and a TitleBar. inflate builds the tree and hands it to bind.
 * bind finds each view by id in a fixed order and throws a NullPointerException naming the first
 * one that is missing. Several field names differ from their ids, for example mainRefreshLayout
 * comes from srl_main, so a search by id name will not find the field.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SettingActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the cl_modify_password id.
   */
  @NonNull
  public final ConstraintLayout modifyPasswordLayout;

  /**
   * Bound from the cl_update_mobile id.
   */
  @NonNull
  public final ConstraintLayout updateMobileLayout;

  /**
   * Bound from the ll_close_account id.
   */
  @NonNull
  public final LinearLayout closeAccountLayout;

  @NonNull
  public final SmartRefreshLayout mainRefreshLayout;

  /**
   * Bound from the title_bar id; its type is the app's own TitleBar, so a plain view under that id
   * fails the cast.
   */
  @NonNull
  public final TitleBar titleBar;

  private SettingActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout modifyPasswordLayout, @NonNull ConstraintLayout updateMobileLayout,
      @NonNull LinearLayout closeAccountLayout, @NonNull SmartRefreshLayout mainRefreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.modifyPasswordLayout = modifyPasswordLayout;
    this.updateMobileLayout = updateMobileLayout;
    this.closeAccountLayout = closeAccountLayout;
    this.mainRefreshLayout = mainRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind gets the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id set to the failed lookup; success returns from inside,
    // so the throw after the block runs only on failure.
    missingId: {
      id = R.id.cl_modify_password;
      ConstraintLayout modifyPasswordLayout = (ConstraintLayout) rootView.findViewById(id);
      if (modifyPasswordLayout == null) {
        break missingId;
      }

      id = R.id.cl_update_mobile;
      ConstraintLayout updateMobileLayout = (ConstraintLayout) rootView.findViewById(id);
      if (updateMobileLayout == null) {
        break missingId;
      }

      id = R.id.ll_close_account;
      // A view with this id that is not a LinearLayout throws ClassCastException here, not the
      // named NullPointerException.
      LinearLayout closeAccountLayout = (LinearLayout) rootView.findViewById(id);
      if (closeAccountLayout == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout mainRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (mainRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The two ConstraintLayout arguments share a type, so their order here must match the
      // constructor's or the fields would swap without a compile error.
      return new SettingActivityAccountBinding((LinearLayout) rootView, modifyPasswordLayout,
          updateMobileLayout, closeAccountLayout, mainRefreshLayout, titleBar);
    }
    // For example, if title_bar is the only view missing, every earlier lookup passes and the
    // message ends in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
