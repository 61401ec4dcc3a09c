/*
 * Binds the doorchannel_dialog_set_floor_header layout: a RelativeLayout root holding the cancel,
 * ok and title text views. inflate produces the tree, and bind fills the holder. bind looks up
 * cancel, ok and title by id in that order, while rootLayout is simply the root itself. A missing
 * child stops bind with a NullPointerException naming the first absent id.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;

public final class DoorchannelDialogSetFloorHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Same object as rootView, exposed publicly; getRoot returns it too.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  private DoorchannelDialogSetFloorHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull RelativeLayout rootLayout, @NonNull TextView ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.rootLayout = rootLayout;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorchannelDialogSetFloorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorchannelDialogSetFloorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.doorchannel_dialog_set_floor_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorchannelDialogSetFloorHeaderBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // No lookup here, because the root view is rootLayout itself. No null check is needed, and
      // id keeps the value from the cancel lookup.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DoorchannelDialogSetFloorHeaderBinding((RelativeLayout) rootView, cancel,
          rootLayout, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout has cancel but lacks ok, bind breaks out after the ok lookup with id
    // set to R.id.ok, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
