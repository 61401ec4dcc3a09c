package com.eltenor.owner.bundle.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bundle.setting.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for setting_activity_call_notification. All eleven views are required, and the root must
 * be a LinearLayout.
 */
public final class SettingActivityCallNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPopupWindow;

  @NonNull
  public final TextView btnPowerMode;

  @NonNull
  public final TextView btnPowerOptimize;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPopupWindowLabel;

  @NonNull
  public final TextView tvPowerModeLabel;

  @NonNull
  public final TextView tvPowerOptimizeLabel;

  private SettingActivityCallNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPopupWindow, @NonNull TextView btnPowerMode,
      @NonNull TextView btnPowerOptimize, @NonNull LinearLayout llCourse,
      @NonNull SmartRefreshLayout srlMain, @NonNull TitleBar titleBar, @NonNull TextView tvCourse,
      @NonNull TextView tvLabel, @NonNull TextView tvPopupWindowLabel,
      @NonNull TextView tvPowerModeLabel, @NonNull TextView tvPowerOptimizeLabel) {
    this.rootView = rootView;
    this.btnPopupWindow = btnPopupWindow;
    this.btnPowerMode = btnPowerMode;
    this.btnPowerOptimize = btnPowerOptimize;
    this.llCourse = llCourse;
    this.srlMain = srlMain;
    this.titleBar = titleBar;
    this.tvCourse = tvCourse;
    this.tvLabel = tvLabel;
    this.tvPopupWindowLabel = tvPopupWindowLabel;
    this.tvPowerModeLabel = tvPowerModeLabel;
    this.tvPowerOptimizeLabel = tvPowerOptimizeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityCallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityCallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved. Attaching is done below, and that
    // throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.setting_activity_call_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityCallNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Views are checked in field order. Only the first missing one is reported, even if several
    // are absent.
    missingId: {
      id = R.id.btn_popup_window;
      TextView btnPopupWindow = rootView.findViewById(id);
      if (btnPopupWindow == null) {
        break missingId;
      }

      id = R.id.btn_power_mode;
      TextView btnPowerMode = rootView.findViewById(id);
      if (btnPowerMode == null) {
        break missingId;
      }

      id = R.id.btn_power_optimize;
      TextView btnPowerOptimize = rootView.findViewById(id);
      if (btnPowerOptimize == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = rootView.findViewById(id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout srlMain = rootView.findViewById(id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_popup_window_label;
      TextView tvPopupWindowLabel = rootView.findViewById(id);
      if (tvPopupWindowLabel == null) {
        break missingId;
      }

      id = R.id.tv_power_mode_label;
      TextView tvPowerModeLabel = rootView.findViewById(id);
      if (tvPowerModeLabel == null) {
        break missingId;
      }

      id = R.id.tv_power_optimize_label;
      TextView tvPowerOptimizeLabel = rootView.findViewById(id);
      if (tvPowerOptimizeLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout throws if the layout's root is another type.
      return new SettingActivityCallNotificationBinding((LinearLayout) rootView, btnPopupWindow,
          btnPowerMode, btnPowerOptimize, llCourse, srlMain, titleBar, tvCourse, tvLabel,
          tvPopupWindowLabel, tvPowerModeLabel, tvPowerOptimizeLabel);
    }
    // The error names the resource, such as "package:id/tv_label", not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
