/*
 * Wraps the setting_activity_tool layout and resolves six views under its root LinearLayout,
 * including a SwitchButton, a refresh layout, a TitleBar and a status text. inflate builds the
 * tree and passes it to bind. bind finds each view by id in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing id. The private constructor is
 * called only from bind, and each field is final, so a binding's handles never change after
 * creation.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.switchbutton.SwitchButton;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SettingActivityToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from cl_im_status; it keeps a name built from its id, unlike the renamed imStatusText.
   */
  @NonNull
  public final ConstraintLayout clImStatus;

  @NonNull
  public final LinearLayout llPush;

  /**
   * Bound from sb_default_measure_5 and typed as the app's SwitchButton, so a standard switch
   * under that id fails the cast.
   */
  @NonNull
  public final SwitchButton sbDefaultMeasure5;

  @NonNull
  public final SmartRefreshLayout mainRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Bound from tv_im_status.
   */
  @NonNull
  public final TextView imStatusText;

  private SettingActivityToolBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImStatus, @NonNull LinearLayout llPush,
      @NonNull SwitchButton sbDefaultMeasure5, @NonNull SmartRefreshLayout mainRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull TextView imStatusText) {
    this.rootView = rootView;
    this.clImStatus = clImStatus;
    this.llPush = llPush;
    this.sbDefaultMeasure5 = sbDefaultMeasure5;
    this.mainRefreshLayout = mainRefreshLayout;
    this.titleBar = titleBar;
    this.imStatusText = imStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; when attachToParent is true the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.setting_activity_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityToolBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in this order and the first null breaks out with id set to that lookup, so later
    // views are not checked.
    missingId: {
      id = R.id.cl_im_status;
      ConstraintLayout clImStatus = (ConstraintLayout) rootView.findViewById(id);
      if (clImStatus == null) {
        break missingId;
      }

      id = R.id.ll_push;
      LinearLayout llPush = (LinearLayout) rootView.findViewById(id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.sb_default_measure_5;
      SwitchButton sbDefaultMeasure5 = (SwitchButton) rootView.findViewById(id);
      if (sbDefaultMeasure5 == null) {
        break missingId;
      }

      id = R.id.srl_main;
      // srl_main is the same id the other settings bindings use, so each refresh layout is
      // resolved only within the root passed to this bind.
      SmartRefreshLayout mainRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (mainRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_im_status;
      TextView imStatusText = (TextView) rootView.findViewById(id);
      if (imStatusText == null) {
        break missingId;
      }

      // The root is cast here only after all six lookups succeed; a root that is not a
      // LinearLayout fails with ClassCastException.
      return new SettingActivityToolBinding((LinearLayout) rootView, clImStatus, llPush,
          sbDefaultMeasure5, mainRefreshLayout, titleBar, imStatusText);
    }
    // For example, if sb_default_measure_5 is missing, the two earlier lookups pass and the
    // message ends in id/sb_default_measure_5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
