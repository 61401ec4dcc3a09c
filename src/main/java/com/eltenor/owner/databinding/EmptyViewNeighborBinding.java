/*
 * Binds the empty_view_neighbor layout, a RelativeLayout root holding the add_iv image, the add_rl
 * RelativeLayout, and the empty_view and name_tv texts. inflate builds the tree, and bind looks up
 * those four children by id in that order. The first missing child aborts binding with a
 * NullPointerException naming it. Otherwise bind returns a holder with all four fields set.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;

public final class EmptyViewNeighborBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addIv;

  /**
   * A RelativeLayout nested inside the root and found by id, unlike the rootLayout fields
   * elsewhere, which reuse the root.
   */
  @NonNull
  public final RelativeLayout addRl;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView nameTv;

  private EmptyViewNeighborBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIv,
      @NonNull RelativeLayout addRl, @NonNull TextView emptyView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addRl = addRl;
    this.emptyView = emptyView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewNeighborBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewNeighborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_neighbor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewNeighborBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      // The layout ids use underscores and the fields use their camel-case forms, so lookups must
      // go by the ids, not the field names.
      id = R.id.add_iv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_rl;
      RelativeLayout addRl = rootView.findViewById(id);
      if (addRl == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new EmptyViewNeighborBinding((RelativeLayout) rootView, addIv, addRl, emptyView,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without empty_view passes the add_iv and add_rl checks, breaks with id set
    // to R.id.empty_view, and the message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
