/*
 * View binding for the setting_activity_call_tip layout. It looks up six required views: the
 * contact and push containers, the push switch, the refresh layout, the title bar and the
 * set-contact text. Its field names follow the ids directly, such as sbPush for sb_push and
 * srlMain for srl_main. Both inflate overloads end in bind, which returns a fully set binding or
 * throws on the first missing view. The root must be a LinearLayout.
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

import com.eltenor.owner.base.widget.switchbutton.SwitchButton;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bundle.setting.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SettingActivityCallTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContactContainer;

  @NonNull
  public final LinearLayout llPushContainer;

  @NonNull
  public final SwitchButton sbPush;

  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSetContact;

  /**
   * Private, so instances are created only by bind once all six views exist.
   */
  private SettingActivityCallTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContactContainer, @NonNull LinearLayout llPushContainer,
      @NonNull SwitchButton sbPush, @NonNull SmartRefreshLayout srlMain,
      @NonNull TitleBar titleBar, @NonNull TextView tvSetContact) {
    this.rootView = rootView;
    this.llContactContainer = llContactContainer;
    this.llPushContainer = llPushContainer;
    this.sbPush = sbPush;
    this.srlMain = srlMain;
    this.titleBar = titleBar;
    this.tvSetContact = tvSetContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityCallTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only contributes layout parameters, then adds the
   * root by hand when attachToParent is true. Passing true with a null parent is not allowed.
   */
  @NonNull
  public static SettingActivityCallTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_activity_call_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityCallTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A missing view breaks out of the labelled block with id still set to its id. Example: if
    // tv_set_contact is absent, the first five lookups succeed, id is R.id.tv_set_contact, and the
    // exception message names it.
    missingId: {
      id = R.id.ll_contact_container;
      LinearLayout llContactContainer = rootView.findViewById(id);
      if (llContactContainer == null) {
        break missingId;
      }

      id = R.id.ll_push_container;
      LinearLayout llPushContainer = rootView.findViewById(id);
      if (llPushContainer == null) {
        break missingId;
      }

      id = R.id.sb_push;
      SwitchButton sbPush = rootView.findViewById(id);
      if (sbPush == null) {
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

      id = R.id.tv_set_contact;
      TextView tvSetContact = rootView.findViewById(id);
      if (tvSetContact == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new SettingActivityCallTipBinding((LinearLayout) rootView, llContactContainer,
          llPushContainer, sbPush, srlMain, titleBar, tvSetContact);
    }
    // getResourceName gives the package:type/entry name of the recorded id, for example
    // <package>:id/tv_set_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
