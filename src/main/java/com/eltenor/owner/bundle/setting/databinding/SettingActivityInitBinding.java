/*
 * Wraps the inflated setting_activity_init layout. Its root is itself a RelativeLayout, so the
 * root view also serves as contentLayout. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or call bind on a view they already hold.
 */
package com.eltenor.owner.bundle.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.bundle.setting.R;

public final class SettingActivityInitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  private SettingActivityInitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. Attaching is
    // done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_activity_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityInitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: the root cast to RelativeLayout is the content view, so both
    // fields hold the same object.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    return new SettingActivityInitBinding((RelativeLayout) rootView, contentLayout);
  }
}
