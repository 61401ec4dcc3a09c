/*
 * Wraps the remote_open_door_item layout, using its root LinearLayout both as the root and as the
 * container field, and finds an image and two text views inside it. inflate builds the tree and
 * passes it to bind. bind is the only caller of the private constructor and throws a
 * NullPointerException naming the first view it cannot find.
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

public final class RemoteOpenDoorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both, so this gives
   * public access to the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  private RemoteOpenDoorItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView image, @NonNull TextView labelText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.labelText = labelText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteOpenDoorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteOpenDoorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so a non-null parent only provides layout params; the explicit
    // addView below then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.remote_open_door_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteOpenDoorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails at once
      // with ClassCastException, before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.image;
      // findViewById searches the root and its descendants; a view that has the right id but
      // another type fails the cast with ClassCastException instead of the named error.
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new RemoteOpenDoorItemBinding((LinearLayout) rootView, container, image, labelText,
          nameText);
    }
    // Reached only by a break, with id holding the failed lookup; for example, a layout without
    // label_text yields a message ending in id/label_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
