/*
 * Connects the share_item layout to its icon ItemImageView and label TextView. inflate expands the
 * layout and bind resolves both children by id. A NullPointerException naming the resource is
 * thrown when either child is missing.
 */
package com.eltenor.owner.base.architecture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.architecture.R;
import com.meltevel.community.common.dialog.view.ItemImageView;

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemImageView iconImage;

  @NonNull
  public final TextView labelText;

  private ShareItemBinding(@NonNull LinearLayout rootView, @NonNull ItemImageView iconImage,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached so it gets the parent's layout params, then added to the
    // parent only on request. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // Lookups stop at the first missing child, with its id kept in id. A missing img_icon is
    // therefore reported without txt_label ever being checked.
    missingId: {
      id = R.id.img_icon;
      ItemImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when both children were found. The root must be a LinearLayout for the cast
      // to work.
      return new ShareItemBinding((LinearLayout) rootView, iconImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
