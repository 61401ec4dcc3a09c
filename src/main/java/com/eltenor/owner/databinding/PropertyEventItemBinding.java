/*
 * Wraps the property_event_item layout, rooted in a ShadowLinearLayout, and exposes its image,
 * title, label, time and address views as typed fields. inflate creates the tree and passes it to
 * bind. bind looks up each required child in a fixed order and throws on the first one absent.
 * itemLayout is not looked up; it is the root view itself, so it and getRoot return the same
 * object.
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

public final class PropertyEventItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * Holds the same reference as rootView; bind takes it from the root rather than finding it by
   * ID.
   */
  @NonNull
  public final ShadowLinearLayout itemLayout;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private PropertyEventItemBinding(@NonNull ShadowLinearLayout rootView,
      @NonNull TextView addressText, @NonNull ShadowLinearLayout itemLayout,
      @NonNull RoundedImageView image, @NonNull TextView labelText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.itemLayout = itemLayout;
    this.image = image;
    this.labelText = labelText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only supplies layout params; the view is added below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.property_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyEventItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the view that was not found. For
    // example, if address_text exists but image does not, id is R.id.image when control reaches
    // the error path, and the later labels are never checked.
    missingId: {
      id = R.id.address_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      // The root doubles as itemLayout, so there is no null check. A root that is not a
      // ShadowLinearLayout throws ClassCastException here, and this happens before any later ID is
      // tried.
      ShadowLinearLayout itemLayout = (ShadowLinearLayout) rootView;

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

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

      return new PropertyEventItemBinding((ShadowLinearLayout) rootView, addressText, itemLayout,
          image, labelText, timeText, titleText);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
