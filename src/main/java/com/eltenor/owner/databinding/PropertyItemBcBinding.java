/*
 * Wraps the property_item_bc layout, rooted in a ShadowLinearLayout, with a RoundedImageView and a
 * title TextView. inflate builds the views and passes the root to bind. bind finds the image,
 * takes the root as itemLayout, then finds the title, throwing on the first missing child.
 * itemLayout and getRoot return the same object.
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
import com.eltenor.owner.base.widget.shadow.ShadowLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PropertyItemBcBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  /**
   * Same reference as rootView; bind takes it from the root, not from an ID.
   */
  @NonNull
  public final ShadowLinearLayout itemLayout;

  @NonNull
  public final TextView titleText;

  private PropertyItemBcBinding(@NonNull ShadowLinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull ShadowLinearLayout itemLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyItemBcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyItemBcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only supplies layout params; addView runs below when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.property_item_bc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyItemBcBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break reports the view that was not found.
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root between the two lookups. It does not change id, so the error path
      // still reports image or tv_title correctly.
      ShadowLinearLayout itemLayout = (ShadowLinearLayout) rootView;

      // The titleText field is found under R.id.tv_title, not title_text as in the other item
      // layouts, so renaming either side means editing this lookup.
      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new PropertyItemBcBinding((ShadowLinearLayout) rootView, image, itemLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
