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

/**
 * Typed views of setting_activity: thirteen views, every one required. A binding exists only when
 * all of them are found and the root is a LinearLayout.
 */
public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clAppUpdate;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAboutLabel;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvNewVersionTip;

  private SettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAccount, @NonNull ConstraintLayout clAppUpdate,
      @NonNull ConstraintLayout clHelp, @NonNull ConstraintLayout clShare,
      @NonNull ConstraintLayout clTool, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llLogOut,
      @NonNull SmartRefreshLayout srlMain, @NonNull TitleBar titleBar,
      @NonNull TextView tvAboutLabel, @NonNull TextView tvAppVersion,
      @NonNull TextView tvNewVersionTip) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.clAppUpdate = clAppUpdate;
    this.clHelp = clHelp;
    this.clShare = clShare;
    this.clTool = clTool;
    this.llAboutUs = llAboutUs;
    this.llClearCache = llClearCache;
    this.llLogOut = llLogOut;
    this.srlMain = srlMain;
    this.titleBar = titleBar;
    this.tvAboutLabel = tvAboutLabel;
    this.tvAppVersion = tvAppVersion;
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
    // The parent only supplies layout params here; adding to it is done below, and only when
    // asked.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view just
    // missed. Views later in this order are not checked once one fails.
    missingId: {
      id = R.id.cl_account;
      // findViewById searches the whole subtree under the root. A view with this id but the wrong
      // type throws ClassCastException, not the missing-view exception.
      ConstraintLayout clAccount = (ConstraintLayout) rootView.findViewById(id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_app_update;
      ConstraintLayout clAppUpdate = (ConstraintLayout) rootView.findViewById(id);
      if (clAppUpdate == null) {
        break missingId;
      }

      id = R.id.cl_help;
      ConstraintLayout clHelp = (ConstraintLayout) rootView.findViewById(id);
      if (clHelp == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = (ConstraintLayout) rootView.findViewById(id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_tool;
      ConstraintLayout clTool = (ConstraintLayout) rootView.findViewById(id);
      if (clTool == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = (LinearLayout) rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = (LinearLayout) rootView.findViewById(id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_log_out;
      LinearLayout llLogOut = (LinearLayout) rootView.findViewById(id);
      if (llLogOut == null) {
        break missingId;
      }

      // srl_main and title_bar are shared names with the other setting layouts. Each binding looks
      // them up only inside its own inflated root.
      id = R.id.srl_main;
      SmartRefreshLayout srlMain = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_about_label;
      TextView tvAboutLabel = (TextView) rootView.findViewById(id);
      if (tvAboutLabel == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = (TextView) rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version_tip;
      TextView tvNewVersionTip = (TextView) rootView.findViewById(id);
      if (tvNewVersionTip == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root other than LinearLayout fails here after all
      // thirteen lookups succeeded.
      return new SettingActivityBinding((LinearLayout) rootView, clAccount, clAppUpdate, clHelp,
          clShare, clTool, llAboutUs, llClearCache, llLogOut, srlMain, titleBar, tvAboutLabel,
          tvAppVersion, tvNewVersionTip);
    }
    // getResourceName gives "package:id/name", so the exception names the exact view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
