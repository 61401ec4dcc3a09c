/*
 * View binding for the setting_activity_app_notification layout. It either inflates the layout or
 * takes an already inflated root, then looks up six required child views by id and holds them in
 * final fields. Both inflate overloads end in bind, which either returns a binding with every
 * field set or throws. The root must be a LinearLayout because bind casts it.
 */
package com.eltenor.owner.bundle.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.widget.switchbutton.SwitchButton;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bundle.setting.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SettingActivityAppNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callNotificationContainer;

  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final LinearLayout pushContainer;

  @NonNull
  public final SwitchButton pushSwitch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private SettingActivityAppNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callNotificationContainer,
      @NonNull LinearLayout contactContainer, @NonNull LinearLayout pushContainer,
      @NonNull SwitchButton pushSwitch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.callNotificationContainer = callNotificationContainer;
    this.contactContainer = contactContainer;
    this.pushContainer = pushContainer;
    this.pushSwitch = pushSwitch;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so nothing is attached and the caller places the root itself.
   */
  @NonNull
  public static SettingActivityAppNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so the parent only supplies layout
   * parameters. The root is added by hand when attachToParent is true, and in that case parent
   * must be non-null.
   */
  @NonNull
  public static SettingActivityAppNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_activity_app_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityAppNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labelled block lets each failed lookup break out with id still holding the id of the
    // missing view, and reaching the return means all six views were found. Example: if
    // ll_push_container is absent, the first two lookups succeed, id is R.id.ll_push_container at
    // the break, and the exception names that id.
    missingId: {
      id = R.id.ll_call_notification_container;
      LinearLayout callNotificationContainer = rootView.findViewById(id);
      if (callNotificationContainer == null) {
        break missingId;
      }

      id = R.id.ll_contact_container;
      LinearLayout contactContainer = rootView.findViewById(id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.ll_push_container;
      LinearLayout pushContainer = rootView.findViewById(id);
      if (pushContainer == null) {
        break missingId;
      }

      id = R.id.sb_push;
      SwitchButton pushSwitch = rootView.findViewById(id);
      if (pushSwitch == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SettingActivityAppNotificationBinding((LinearLayout) rootView,
          callNotificationContainer, contactContainer, pushContainer, pushSwitch, refreshLayout,
          titleBar);
    }
    // getResourceName returns the package:type/entry form, for example
    // <package>:id/ll_push_container, so the message shows the id name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
