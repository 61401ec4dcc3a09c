/*
 * Wraps the property_contact_tab layout, whose root is itself a TextView, so that one view is
 * exposed both as the root and as tabText. inflate builds the view and hands it to bind, which
 * does no lookup by ID.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;

public final class PropertyContactTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, not a child found inside it.
   */
  @NonNull
  public final TextView tabText;

  private PropertyContactTabBinding(@NonNull TextView rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyContactTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyContactTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.property_contact_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyContactTabBinding bind(@NonNull View rootView) {
    // Gives an explicit NullPointerException named rootView, although the parameter is marked
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because the root is the tab text itself; a root of any other type fails
    // this cast with ClassCastException.
    TextView tabText = (TextView) rootView;

    return new PropertyContactTabBinding((TextView) rootView, tabText);
  }
}
