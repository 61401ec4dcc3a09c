/*
 * Holds the views of the dtd_item_edit_service_menu layout: a LinearLayout root containing an icon
 * ImageView inside a nested LinearLayout, plus a label TextView. Callers either inflate, which
 * creates the layout and passes it to bind, or call bind on a view that already exists. bind
 * resolves the three children in the order iv_icon, ll_icon, tv_label, and the first one missing
 * aborts the whole binding.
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

public final class DtdItemEditServiceMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView label;

  private DtdItemEditServiceMenuBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull LinearLayout iconLayout,
      @NonNull TextView label) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DtdItemEditServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtdItemEditServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; parent only supplies layout params unless
    // attachToParent adds it afterwards.
    View root = inflater.inflate(R.layout.dtd_item_edit_service_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtdItemEditServiceMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // container is this same cast object, so it and getRoot refer to one view.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new DtdItemEditServiceMenuBinding((LinearLayout) rootView, root, icon, iconLayout,
          label);
    }
    // Example: if iv_icon and ll_icon resolve but tv_label does not, id still holds R.id.tv_label
    // when the block breaks, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
