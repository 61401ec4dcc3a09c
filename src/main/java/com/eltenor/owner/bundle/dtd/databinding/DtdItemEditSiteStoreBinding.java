/*
 * Binds the dtd_item_edit_site_store layout: a ShadowLinearLayout root with address, name and
 * service time TextViews. Inflation and binding are split so a view created elsewhere can be
 * wrapped through bind alone. bind checks tv_address, tv_name and tv_service_time in that order
 * and constructs the binding only when all three exist; otherwise it throws a NullPointerException
 * naming the first absent id.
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

public final class DtdItemEditSiteStoreBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayout root;

  @NonNull
  public final ShadowLinearLayout container;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView serviceTimeText;

  private DtdItemEditSiteStoreBinding(@NonNull ShadowLinearLayout root,
      @NonNull ShadowLinearLayout container, @NonNull TextView addressText,
      @NonNull TextView nameText, @NonNull TextView serviceTimeText) {
    this.root = root;
    this.container = container;
    this.addressText = addressText;
    this.nameText = nameText;
    this.serviceTimeText = serviceTimeText;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    // Returns the same object as the public container field.
    return root;
  }

  @NonNull
  public static DtdItemEditSiteStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtdItemEditSiteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dtd_item_edit_site_store, parent, false);
    if (attachToParent) {
      // Attaching here keeps the returned view the inflated root, since inflating with
      // attachToRoot true would return parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtdItemEditSiteStoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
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

      id = R.id.tv_service_time;
      TextView serviceTimeText = rootView.findViewById(id);
      if (serviceTimeText == null) {
        break missingId;
      }

      return new DtdItemEditSiteStoreBinding((ShadowLinearLayout) rootView, root, addressText,
          nameText, serviceTimeText);
    }
    // Reached only through a break, when id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
