/*
 * Binds the dtd_item_edit_site_address_code layout, a LinearLayout root holding a code EditText, a
 * close ImageView and an index TextView. bind here looks up et_code before casting the root, so a
 * root of the wrong type that lacks et_code fails with the missing-view message rather than a
 * ClassCastException. The container field is the root itself.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.bundle.dtd.R;

public final class DtdItemEditSiteAddressCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView indexText;

  private DtdItemEditSiteAddressCodeBinding(@NonNull LinearLayout root,
      @NonNull EditText codeEditText, @NonNull LinearLayout container,
      @NonNull ImageView closeIcon, @NonNull TextView indexText) {
    this.root = root;
    this.codeEditText = codeEditText;
    this.container = container;
    this.closeIcon = closeIcon;
    this.indexText = indexText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DtdItemEditSiteAddressCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtdItemEditSiteAddressCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dtd_item_edit_site_address_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtdItemEditSiteAddressCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was
      // missing.
      id = R.id.et_code;
      EditText codeEditText = rootView.findViewById(id);
      if (codeEditText == null) {
        break missingId;
      }

      // Cast only after et_code is found; a root that is not a LinearLayout still throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexText = rootView.findViewById(id);
      if (indexText == null) {
        break missingId;
      }

      return new DtdItemEditSiteAddressCodeBinding((LinearLayout) rootView, codeEditText, container,
          closeIcon, indexText);
    }
    // Example: a layout lacking iv_close breaks after et_code succeeds, and the message is the
    // fixed prefix followed by the full resource name of iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
