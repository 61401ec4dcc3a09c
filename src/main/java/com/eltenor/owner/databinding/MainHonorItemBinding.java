/*
 * Holds typed references to the views of the main_honor_item layout: a LinearLayout root, reused
 * as itemLayout, with a CircleImageView and three text views. inflate produces the tree and passes
 * its root to bind. bind looks up image, label_text, name_text and tag_text in that order, throws
 * naming the first one absent, and otherwise hands all of them to the private constructor.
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

public final class MainHonorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tagText;

  private MainHonorItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull CircleImageView image, @NonNull TextView labelText, @NonNull TextView nameText,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.image = image;
    this.labelText = labelText;
    this.nameText = nameText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHonorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHonorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_honor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHonorItemBinding bind(@NonNull View rootView) {
    // Uses the root itself as itemLayout without an id lookup. This cast runs before the children
    // are checked, so a root of another type fails here first.
    LinearLayout itemLayout = (LinearLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      // The view with id image must be a CircleImageView; a plain ImageView under that id makes
      // the cast throw ClassCastException rather than the missing-view error.
      CircleImageView image = (CircleImageView) rootView.findViewById(id);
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

      id = R.id.tag_text;
      TextView tagText = (TextView) rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      return new MainHonorItemBinding((LinearLayout) rootView, itemLayout, image, labelText,
          nameText, tagText);
    }
    // If label_text and tag_text are both missing, the break at label_text comes first, so only
    // label_text appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
