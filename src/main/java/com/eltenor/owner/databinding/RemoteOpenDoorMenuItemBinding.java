/*
 * Wraps the remote_open_door_menu_item layout, exposing its root LinearLayout as container plus
 * two image views and two text views found under it. Each inflate overload builds the tree and
 * ends in bind. bind checks the four child ids in turn and either builds the binding or throws a
 * NullPointerException naming the first missing id. Every field is final and set once in the
 * private constructor, which only bind calls.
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

public final class RemoteOpenDoorMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  /**
   * Looked up by the iv_action id; this is the one view that separates this binding's lookups from
   * the plain item binding's.
   */
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  private RemoteOpenDoorMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView image, @NonNull ImageView ivAction,
      @NonNull TextView labelText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.ivAction = ivAction;
    this.labelText = labelText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteOpenDoorMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteOpenDoorMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a given parent size the root while returning the root
    // itself; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.remote_open_door_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteOpenDoorMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of any other type throws ClassCastException
      // before the named check runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_action;
      // A view with this id that is not an ImageView makes the cast throw ClassCastException, not
      // the named error.
      ImageView ivAction = (ImageView) rootView.findViewById(id);
      if (ivAction == null) {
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

      // Argument order must match the constructor's; image and ivAction share a type, and so do
      // labelText and nameText, so swapping either pair still compiles.
      return new RemoteOpenDoorMenuItemBinding((LinearLayout) rootView, container, image, ivAction,
          labelText, nameText);
    }
    // id still holds the lookup that broke out, so a missing iv_action gives a message ending in
    // id/iv_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
