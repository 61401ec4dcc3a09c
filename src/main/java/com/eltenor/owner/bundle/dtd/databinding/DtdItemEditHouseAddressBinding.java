/*
 * Wraps the views of the dtd_item_edit_house_address layout: a ShadowLinearLayout root holding an
 * address TextView and a name TextView. Both inflate overloads end in bind, which casts the root,
 * looks up each child by id and builds the binding, so every field is non-null once an instance
 * exists. The container field and getRoot return the same ShadowLinearLayout object.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.widget.shadow.ShadowLinearLayout;
import com.eltenor.owner.bundle.dtd.R;

public final class DtdItemEditHouseAddressBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayout root;

  @NonNull
  public final ShadowLinearLayout container;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  private DtdItemEditHouseAddressBinding(@NonNull ShadowLinearLayout root,
      @NonNull ShadowLinearLayout container, @NonNull TextView addressText,
      @NonNull TextView nameText) {
    this.root = root;
    this.container = container;
    this.addressText = addressText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DtdItemEditHouseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtdItemEditHouseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size layout params from the parent while leaving
    // attachment to the explicit addView below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dtd_item_edit_house_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtdItemEditHouseAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // A root that is not a ShadowLinearLayout throws ClassCastException here, before any child
      // lookup.
      ShadowLinearLayout root = (ShadowLinearLayout) rootView;

      id = R.id.tv_address;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new DtdItemEditHouseAddressBinding((ShadowLinearLayout) rootView, root, addressText,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
