/*
 * Binds the dtd_item_edit_switch_date layout, whose root is itself a single TextView with no
 * children to look up. bind therefore does no id search and cannot fail on a missing view; it only
 * rejects a null root and casts it.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.bundle.dtd.R;

public final class DtdItemEditSwitchDateBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  /**
   * The same TextView object that getRoot returns.
   */
  @NonNull
  public final TextView text;

  private DtdItemEditSwitchDateBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static DtdItemEditSwitchDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtdItemEditSwitchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dtd_item_edit_switch_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtdItemEditSwitchDateBinding bind(@NonNull View rootView) {
    // Explicit null check instead of a lookup; the exception message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    TextView text = (TextView) rootView;
    return new DtdItemEditSwitchDateBinding((TextView) rootView, text);
  }
}
