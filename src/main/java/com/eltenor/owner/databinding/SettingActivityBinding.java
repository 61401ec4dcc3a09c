/*
 * Wraps the setting_activity layout and resolves thirteen views under its root LinearLayout: five
 * ConstraintLayout rows, three LinearLayout rows, a refresh layout, a TitleBar and three text
 * views. Both inflate overloads build the tree and pass it to bind. bind finds each view by id in
 * a fixed order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first missing id. Most field names differ from their ids, for
 * example accountLayout comes from cl_account, while tvNewVersionTip keeps its id's form.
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
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from cl_account; the ConstraintLayout fields that follow come from cl_app_update,
   * cl_help, cl_share and cl_tool.
   */
  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final ConstraintLayout appUpdateLayout;

  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ConstraintLayout toolLayout;

  /**
   * Bound from ll_about_us; the two LinearLayout fields that follow come from ll_clear_cache and
   * ll_log_out.
   */
  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final LinearLayout logOutLayout;

  /**
   * Bound from srl_main, the same id the account and tool bindings use for their refresh layouts.
   */
  @NonNull
  public final SmartRefreshLayout mainRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Bound from tv_about_label.
   */
  @NonNull
  public final TextView aboutLabel;

  /**
   * Bound from tv_app_version.
   */
  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView tvNewVersionTip;

  /**
   * Thirteen views arrive in lookup order; parameters of one type can be swapped at a call without
   * a compile error, so the order must match bind's call.
   */
  private SettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout accountLayout, @NonNull ConstraintLayout appUpdateLayout,
      @NonNull ConstraintLayout helpLayout, @NonNull ConstraintLayout shareLayout,
      @NonNull ConstraintLayout toolLayout, @NonNull LinearLayout aboutUsLayout,
      @NonNull LinearLayout clearCacheLayout, @NonNull LinearLayout logOutLayout,
      @NonNull SmartRefreshLayout mainRefreshLayout, @NonNull TitleBar titleBar,
      @NonNull TextView aboutLabel, @NonNull TextView appVersionText,
      @NonNull TextView tvNewVersionTip) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.appUpdateLayout = appUpdateLayout;
    this.helpLayout = helpLayout;
    this.shareLayout = shareLayout;
    this.toolLayout = toolLayout;
    this.aboutUsLayout = aboutUsLayout;
    this.clearCacheLayout = clearCacheLayout;
    this.logOutLayout = logOutLayout;
    this.mainRefreshLayout = mainRefreshLayout;
    this.titleBar = titleBar;
    this.aboutLabel = aboutLabel;
    this.appVersionText = appVersionText;
    this.tvNewVersionTip = tvNewVersionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root, not the parent; attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break at any of the thirteen checks skips the rest with id holding the failed lookup, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.cl_account;
      ConstraintLayout accountLayout = (ConstraintLayout) rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.cl_app_update;
      ConstraintLayout appUpdateLayout = (ConstraintLayout) rootView.findViewById(id);
      if (appUpdateLayout == null) {
        break missingId;
      }

      id = R.id.cl_help;
      ConstraintLayout helpLayout = (ConstraintLayout) rootView.findViewById(id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout shareLayout = (ConstraintLayout) rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.cl_tool;
      ConstraintLayout toolLayout = (ConstraintLayout) rootView.findViewById(id);
      if (toolLayout == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      // A view with this id of another type throws ClassCastException instead of the named error;
      // the cast runs before the null check.
      LinearLayout aboutUsLayout = (LinearLayout) rootView.findViewById(id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout clearCacheLayout = (LinearLayout) rootView.findViewById(id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.ll_log_out;
      LinearLayout logOutLayout = (LinearLayout) rootView.findViewById(id);
      if (logOutLayout == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout mainRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (mainRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The cast expects the app's TitleBar type, so a standard toolbar placed under title_bar
      // would fail here.
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_about_label;
      TextView aboutLabel = (TextView) rootView.findViewById(id);
      if (aboutLabel == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView appVersionText = (TextView) rootView.findViewById(id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.tv_new_version_tip;
      TextView tvNewVersionTip = (TextView) rootView.findViewById(id);
      if (tvNewVersionTip == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups pass, and the argument order matches
      // the constructor's parameters position by position.
      return new SettingActivityBinding((LinearLayout) rootView, accountLayout, appUpdateLayout, helpLayout,
          shareLayout, toolLayout, aboutUsLayout, clearCacheLayout, logOutLayout, mainRefreshLayout, titleBar, aboutLabel,
          appVersionText, tvNewVersionTip);
    }
    // Reached only by a break; a layout lacking just tv_new_version_tip passes twelve lookups and
    // yields a message ending in id/tv_new_version_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
