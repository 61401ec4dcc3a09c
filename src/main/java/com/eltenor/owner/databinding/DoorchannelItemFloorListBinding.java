/*
 * Binds the doorchannel_item_floor_list layout, a LinearLayout root with the btnFloor and tvTitle
 * text views. inflate builds the tree, optionally attaches it, and hands the root to bind. bind
 * finds both children by id, reuses the root as rootLayout, and returns the holder. If either
 * child is absent, bind throws a NullPointerException carrying that id's resource name instead of
 * returning a holder with a null field.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;

public final class DoorchannelItemFloorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFloor;

  /**
   * The root view itself, not a separate child; rootView and rootLayout refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  private DoorchannelItemFloorListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFloor, @NonNull LinearLayout rootLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFloor = btnFloor;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorchannelItemFloorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorchannelItemFloorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.doorchannel_item_floor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorchannelItemFloorListBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.btnFloor;
      TextView btnFloor = rootView.findViewById(id);
      if (btnFloor == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so this step cannot fail on a missing view.
      // It can only throw ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DoorchannelItemFloorListBinding((LinearLayout) rootView, btnFloor, rootLayout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
