/*
 * View binding for the setting_activity_call_notification layout. It inflates the layout or takes
 * an existing root, looks up eleven required views (three button TextViews, their three labels, a
 * course container and its text, a label, the refresh layout and the title bar), and holds them in
 * final fields. Every path ends in bind, which either returns a binding with all fields set or
 * throws on the first missing view. The root has to be a LinearLayout because bind casts it.
 */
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

public final class SettingActivityCallNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupWindowButton;

  @NonNull
  public final TextView powerModeButton;

  @NonNull
  public final TextView powerOptimizeButton;

  @NonNull
  public final LinearLayout courseContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView courseText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView popupWindowLabel;

  @NonNull
  public final TextView powerModeLabel;

  @NonNull
  public final TextView powerOptimizeLabel;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private SettingActivityCallNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupWindowButton, @NonNull TextView powerModeButton,
      @NonNull TextView powerOptimizeButton, @NonNull LinearLayout courseContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar, @NonNull TextView courseText,
      @NonNull TextView labelText, @NonNull TextView popupWindowLabel,
      @NonNull TextView powerModeLabel, @NonNull TextView powerOptimizeLabel) {
    this.rootView = rootView;
    this.popupWindowButton = popupWindowButton;
    this.powerModeButton = powerModeButton;
    this.powerOptimizeButton = powerOptimizeButton;
    this.courseContainer = courseContainer;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.courseText = courseText;
    this.labelText = labelText;
    this.popupWindowLabel = popupWindowLabel;
    this.powerModeLabel = powerModeLabel;
    this.powerOptimizeLabel = powerOptimizeLabel;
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

  /**
   * The layout is inflated with attachToParent false, so the parent only supplies layout
   * parameters. The root is then added manually when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static SettingActivityCallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    // The lookups run in a fixed order, from btn_popup_window through tv_power_optimize_label.
    // When several views are missing, the exception names the earliest one in that order. Example:
    // if only tv_course is absent, the first six lookups succeed, id equals R.id.tv_course when
    // the block breaks, and the message reports that id. findViewById searches the whole subtree,
    // so the views may sit at any depth under the root.
    missingId: {
      id = R.id.btn_popup_window;
      TextView popupWindowButton = rootView.findViewById(id);
      if (popupWindowButton == null) {
        break missingId;
      }

      id = R.id.btn_power_mode;
      TextView powerModeButton = rootView.findViewById(id);
      if (powerModeButton == null) {
        break missingId;
      }

      id = R.id.btn_power_optimize;
      TextView powerOptimizeButton = rootView.findViewById(id);
      if (powerOptimizeButton == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout courseContainer = rootView.findViewById(id);
      if (courseContainer == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView courseText = rootView.findViewById(id);
      if (courseText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_popup_window_label;
      TextView popupWindowLabel = rootView.findViewById(id);
      if (popupWindowLabel == null) {
        break missingId;
      }

      id = R.id.tv_power_mode_label;
      TextView powerModeLabel = rootView.findViewById(id);
      if (powerModeLabel == null) {
        break missingId;
      }

      id = R.id.tv_power_optimize_label;
      TextView powerOptimizeLabel = rootView.findViewById(id);
      if (powerOptimizeLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SettingActivityCallNotificationBinding((LinearLayout) rootView, popupWindowButton,
          powerModeButton, powerOptimizeButton, courseContainer, refreshLayout, titleBar, courseText, labelText,
          popupWindowLabel, powerModeLabel, powerOptimizeLabel);
    }
    // getResourceName turns the recorded id into its package:type/entry name, for example
    // <package>:id/tv_course, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
