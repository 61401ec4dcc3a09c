/*
 * Wraps the property_house_keep_item layout: a LinearLayout root with a CircleImageView and a
 * title TextView. inflate creates the tree and hands it to bind. bind casts the root to serve as
 * itemLayout, then looks up image and title in that order, throwing a NullPointerException that
 * names the first one missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PropertyHouseKeepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView titleText;

  private PropertyHouseKeepItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull CircleImageView image,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyHouseKeepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyHouseKeepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only shapes the layout params; it is attached below
    // only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.property_house_keep_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyHouseKeepItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast up front as itemLayout; it needs no lookup or null check, and a
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Reached only when image was found; if title_text is absent, id now names it for the error
      // message.
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new PropertyHouseKeepItemBinding((LinearLayout) rootView, itemLayout, image,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
