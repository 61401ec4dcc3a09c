/*
 * Gives typed access to the empty-state layout: its LinearLayout root and its message TextView.
 * Inflation goes through bind, which finds the view with id tv_message, stores it as messageText,
 * and throws a NullPointerException naming that id when the view is absent.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.bundle.dtd.R;

/**
 * View binding for the layout resource {@code R.layout.dtd_view_empty}.
 */
public final class DtdViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under R.id.tv_message even though the field is called messageText.
   */
  @NonNull
  public final TextView messageText;

  private DtdViewEmptyBinding(@NonNull LinearLayout root, @NonNull TextView messageText) {
    this.root = root;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DtdViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtdViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached here so the returned binding wraps this layout's root; attaching, when asked,
    // is a separate addView on the parent.
    View root = inflater.inflate(R.layout.dtd_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtdViewEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, otherwise it throws
      // ClassCastException.
      return new DtdViewEmptyBinding((LinearLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
