/*
 * Binds the dtd_item_edit_switch_time layout: a LinearLayout root holding an ImageView found by
 * iv_checked and a time TextView. inflate produces the tree and passes it to bind, which casts the
 * root, resolves iv_checked then tv_time, and throws if either is absent. Fields are final and set
 * once.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.bundle.dtd.R;

public final class DtdItemEditSwitchTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Refers to the root view, not a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final TextView timeText;

  private DtdItemEditSwitchTimeBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull ImageView checkedIcon,
      @NonNull TextView timeText) {
    this.root = root;
    this.container = container;
    this.checkedIcon = checkedIcon;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DtdItemEditSwitchTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtdItemEditSwitchTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from returning parent, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dtd_item_edit_switch_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtdItemEditSwitchTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Casting before the lookups means a root of the wrong type fails with ClassCastException
      // rather than a missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.iv_checked;
      ImageView checkedIcon = rootView.findViewById(id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Both view arguments come from rootView, so root and container are one object.
      return new DtdItemEditSwitchTimeBinding((LinearLayout) rootView, root, checkedIcon, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
