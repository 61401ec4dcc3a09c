/*
 * Binds the dtd_item_main_menu layout, a LinearLayout root with an icon ImageView and a label
 * TextView. bind looks up iv_menu then tv_label and builds the binding only when both exist; the
 * two inflate overloads just create the tree first. The icon field is resolved from iv_menu, not
 * from an id matching its name.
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

public final class DtdItemMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private DtdItemMainMenuBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DtdItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtdItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dtd_item_main_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtdItemMainMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.iv_menu;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new DtdItemMainMenuBinding((LinearLayout) rootView, root, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with iv_menu absent the block breaks at once, tv_label is never searched, and the
    // message names iv_menu.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
