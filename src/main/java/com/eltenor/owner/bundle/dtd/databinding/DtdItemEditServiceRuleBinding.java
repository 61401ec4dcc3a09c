/*
 * Binds the dtd_item_edit_service_rule layout, whose ShadowLinearLayout root carries a name
 * TextView and a price TextView. inflate creates the view tree and hands its root to bind; bind
 * casts the root, finds tv_name then tv_price, and either returns a binding with all fields set or
 * throws. The binding keeps no state beyond these final view references.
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

public final class DtdItemEditServiceRuleBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayout root;

  @NonNull
  public final ShadowLinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  private DtdItemEditServiceRuleBinding(@NonNull ShadowLinearLayout root,
      @NonNull ShadowLinearLayout container, @NonNull TextView nameText,
      @NonNull TextView priceText) {
    this.root = root;
    this.container = container;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DtdItemEditServiceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtdItemEditServiceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the inflated root, and
    // bind would then cast the wrong view, so attachment is done by hand below.
    View root = inflater.inflate(R.layout.dtd_item_edit_service_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtdItemEditServiceRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Java keeps labels in their own namespace, so this label does not clash with the String of
    // the same name declared after the block.
    missingId: {
      ShadowLinearLayout root = (ShadowLinearLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      return new DtdItemEditServiceRuleBinding((ShadowLinearLayout) rootView, root, nameText,
          priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
