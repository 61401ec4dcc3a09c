/*
 * Binds the doorchannel_dialog_set_floor layout, whose root is a CardView holding one required
 * EditText, etFloor. inflate creates the view tree and passes its root to bind, which finds
 * etFloor by id and either returns the holder or throws an exception naming the missing id.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;

public final class DoorchannelDialogSetFloorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etFloor;

  private DoorchannelDialogSetFloorBinding(@NonNull CardView rootView, @NonNull EditText etFloor) {
    this.rootView = rootView;
    this.etFloor = etFloor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorchannelDialogSetFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoorchannelDialogSetFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The parent, if given,
    // still supplies layout params, and attaching happens afterwards only on request.
    View root = inflater.inflate(R.layout.doorchannel_dialog_set_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorchannelDialogSetFloorBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.etFloor;
      EditText etFloor = rootView.findViewById(id);
      if (etFloor == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new DoorchannelDialogSetFloorBinding((CardView) rootView, etFloor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
