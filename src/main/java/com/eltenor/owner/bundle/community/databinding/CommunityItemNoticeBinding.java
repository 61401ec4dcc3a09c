/*
 * Binds the notice list item layout to typed view references. inflate builds the layout and passes
 * it to bind, which looks up each required child by ID and fails with the missing ID's resource
 * name. The root ConstraintLayout also serves as contentLayout, so getRoot() and contentLayout
 * return the same object. Callers can inflate a fresh item or bind a view inflated elsewhere.
 * Either way, the returned object holds the views directly and does no further lookups.
 */
package com.eltenor.owner.bundle.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.bundle.community.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CommunityItemNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private CommunityItemNoticeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundedImageView image, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.contentLayout = contentLayout;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommunityItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.community_item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block
    // therefore leaves id on the first view that was not found, and the code after the block turns
    // that ID into the exception message.
    missingId: {
      id = R.id.image;
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // No child lookup is made here: the root itself is used as contentLayout. bind therefore
      // expects rootView to be a ConstraintLayout, or the cast throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_time;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new CommunityItemNoticeBinding((ConstraintLayout) rootView, image, contentLayout,
          timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
