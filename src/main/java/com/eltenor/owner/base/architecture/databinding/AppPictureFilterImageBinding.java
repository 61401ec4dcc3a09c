/*
 * Connects the app_picture_filter_image layout to typed fields. inflate expands the layout and
 * passes its root to bind. bind looks up the image, delete icon and duration text by id and either
 * builds the binding or throws, naming the first view it could not find.
 */
package com.eltenor.owner.base.architecture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.architecture.R;
import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AppPictureFilterImageBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final RoundedImageView filterImage;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView durationText;

  private AppPictureFilterImageBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull RoundedImageView filterImage, @NonNull ImageView deleteIcon,
      @NonNull TextView durationText) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.deleteIcon = deleteIcon;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPictureFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPictureFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, but the parent still supplies the layout
    // params. The root is added by hand only when asked, so passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_picture_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPictureFilterImageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. For
    // example, if fiv is present but iv_del is absent, id stays R.id.iv_del and tv_duration is
    // never looked up.
    missingId: {
      id = R.id.fiv;
      RoundedImageView filterImage = rootView.findViewById(id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      // The cast requires the root view to be a SquareRelativeLayout. Any other root type throws
      // ClassCastException after all three children were found.
      return new AppPictureFilterImageBinding((SquareRelativeLayout) rootView, filterImage,
          deleteIcon, durationText);
    }
    // getResourceName turns the int id into its resource name, so the exception message can say
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
