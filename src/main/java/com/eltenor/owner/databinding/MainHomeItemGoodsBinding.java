/*
 * Holds typed references to the views of the main_home_item_goods layout: the ShadowLinearLayout
 * root, exposed both as the root and as itemLayout, plus an image and two text views. inflate
 * builds the tree and passes it to bind. bind checks iv_image, tv_sub_title and tv_title in that
 * order and throws naming the first one absent.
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

public final class MainHomeItemGoodsBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so it can never be the missing view,
   * and getRoot returns this same object.
   */
  @NonNull
  public final ShadowLinearLayout itemLayout;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private MainHomeItemGoodsBinding(@NonNull ShadowLinearLayout rootView,
      @NonNull ShadowLinearLayout itemLayout, @NonNull RoundedImageView ivImage,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivImage = ivImage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.main_home_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeItemGoodsBinding bind(@NonNull View rootView) {
    ShadowLinearLayout itemLayout = (ShadowLinearLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both text views are missing, the message names tv_sub_title, because its check comes
    // before tv_title's.
    missingId: {
      id = R.id.iv_image;
      RoundedImageView ivImage = (RoundedImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the field order; tvSubTitle and tvTitle share a type, so swapping them
      // would compile and bind the wrong views.
      return new MainHomeItemGoodsBinding((ShadowLinearLayout) rootView, itemLayout, ivImage,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
