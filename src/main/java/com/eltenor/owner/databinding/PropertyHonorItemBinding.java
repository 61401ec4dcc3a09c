/*
 * Wraps the property_honor_item layout, a LinearLayout root holding an image and time and title
 * texts. inflate creates the tree and passes it to bind. bind checks the children in the order
 * image, time, title and throws naming the first one missing. itemLayout is the root itself, not a
 * child found by ID.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class PropertyHonorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as rootView; getRoot and this field return one object.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private PropertyHonorItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull RoundedImageView image,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.image = image;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyHonorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyHonorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only provides layout params; the view is added below on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.property_honor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyHonorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as itemLayout and is cast before any ID is assigned. It is never
      // null-checked, and each later break happens only after id has been set for that lookup.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // If image was found but time_text is missing, id is R.id.time_text at the break, so the
      // message names that resource and title_text is not checked.
      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new PropertyHonorItemBinding((LinearLayout) rootView, itemLayout, image, timeText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
