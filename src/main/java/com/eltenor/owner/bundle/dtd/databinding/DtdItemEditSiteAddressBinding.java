/*
 * Binds the dtd_item_edit_site_address layout: a ShadowLinearLayout root with a name TextView, an
 * add TextView and a RecyclerView. bind is the single place where views are resolved, and both
 * inflate overloads route through it. The RecyclerView is only located here; nothing in this class
 * sets an adapter or layout manager on it.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.widget.shadow.ShadowLinearLayout;
import com.eltenor.owner.bundle.dtd.R;

public final class DtdItemEditSiteAddressBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayout root;

  @NonNull
  public final ShadowLinearLayout container;

  /**
   * Resolved from the id rv_code, not from an id matching the field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView nameText;

  private DtdItemEditSiteAddressBinding(@NonNull ShadowLinearLayout root,
      @NonNull ShadowLinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView addButton, @NonNull TextView nameText) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
    this.addButton = addButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DtdItemEditSiteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtdItemEditSiteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dtd_item_edit_site_address, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtdItemEditSiteAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      ShadowLinearLayout root = (ShadowLinearLayout) rootView;

      // Lookups run rv_code, tv_add, tv_name; findViewById checks the root itself as well as its
      // descendants.
      id = R.id.rv_code;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new DtdItemEditSiteAddressBinding((ShadowLinearLayout) rootView, root, recyclerView,
          addButton, nameText);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
