/*
 * Connects the share_dialog layout to a TableLayout that holds the items and to a ScrollView
 * around it. inflate expands the layout and bind finds both by id. The binding is returned only if
 * both exist; otherwise the first missing one is named in a NullPointerException.
 */
package com.eltenor.owner.base.architecture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.architecture.R;
import com.meltevel.community.common.dialog.util.view.TableLayout;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TableLayout itemBox;

  @NonNull
  public final ScrollView scroller;

  private ShareDialogBinding(@NonNull FrameLayout rootView, @NonNull TableLayout itemBox,
      @NonNull ScrollView scroller) {
    this.rootView = rootView;
    this.itemBox = itemBox;
    this.scroller = scroller;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached so the parent supplies layout params. The caller must pass a
    // non-null parent when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // id is updated before every lookup, so a missing box_item is reported before box_scroller is
    // checked. If box_item exists but box_scroller does not, id ends as R.id.box_scroller.
    missingId: {
      id = R.id.box_item;
      TableLayout itemBox = rootView.findViewById(id);
      if (itemBox == null) {
        break missingId;
      }

      id = R.id.box_scroller;
      ScrollView scroller = rootView.findViewById(id);
      if (scroller == null) {
        break missingId;
      }

      // The root view must be a FrameLayout, or this cast throws after both children were found.
      return new ShareDialogBinding((FrameLayout) rootView, itemBox, scroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
