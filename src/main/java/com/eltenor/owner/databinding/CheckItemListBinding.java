/*
 * Binds the check_item_list layout: a root LinearLayout, plus an ImageView and a TextView found by
 * id. inflate creates the tree without letting the inflater attach it and then calls bind. bind
 * either returns a complete binding or throws, naming the first missing id.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;

/**
 * A view binding class for the layout resource {@code check_item_list.xml}.
 */
public final class CheckItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Same object as the root: bind assigns the cast root view here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvTitle;

  private CheckItemListBinding(@NonNull LinearLayout root, @NonNull ImageView ivCheck,
      @NonNull LinearLayout container, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCheck = ivCheck;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout params for that parent
    // without adding the view. The addView below attaches only on request.
    View root = inflater.inflate(R.layout.check_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckItemListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after ivCheck was found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CheckItemListBinding((LinearLayout) rootView, ivCheck, container, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
