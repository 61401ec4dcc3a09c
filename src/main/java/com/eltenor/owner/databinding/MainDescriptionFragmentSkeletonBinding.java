/*
 * Binds main_description_fragment_skeleton, which holds the header, refresh and scroll views of
 * the description screen under the same ids MainDescriptionFragmentBinding uses, without its
 * banners, cards or lists. inflate creates the tree detached, attaches it when asked, and calls
 * bind. bind resolves each id in alphabetical order and builds the binding with the root cast to
 * FrameLayout. It throws a NullPointerException naming the first id not found.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shares field names with MainDescriptionFragmentBinding but no common type beyond ViewBinding.
 * Code that fills the header on both must be written against each class separately.
 */
public final class MainDescriptionFragmentSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout currentPropertyLayout;

  @NonNull
  public final TextView currentPropertyName;

  @NonNull
  public final TextView currentPunit;

  @NonNull
  public final ImageView currentPunitMoreImage;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * A plain View, unlike the ImageView in MainDescriptionFragmentBinding. Setting an image on it
   * needs a cast that holds only if the skeleton layout puts an ImageView under image_background.
   */
  @NonNull
  public final View imageBackground;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final CircleImageView punitLogo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameter order follows the field declarations. The call at the end of bind must pass views in
   * this same order, since many share a type.
   */
  private MainDescriptionFragmentSkeletonBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout currentPropertyLayout, @NonNull TextView currentPropertyName,
      @NonNull TextView currentPunit, @NonNull ImageView currentPunitMoreImage,
      @NonNull LinearLayout headerLayout, @NonNull View imageBackground,
      @NonNull FrameLayout mainContainer, @NonNull CircleImageView punitLogo,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.currentPropertyLayout = currentPropertyLayout;
    this.currentPropertyName = currentPropertyName;
    this.currentPunit = currentPunit;
    this.currentPunitMoreImage = currentPunitMoreImage;
    this.headerLayout = headerLayout;
    this.imageBackground = imageBackground;
    this.mainContainer = mainContainer;
    this.punitLogo = punitLogo;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDescriptionFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDescriptionFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_description_fragment_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDescriptionFragmentSkeletonBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups go alphabetically from current_property_layout to scroll_view. A view of the wrong
      // class under any of these ids throws ClassCastException at its cast, not the missing-view
      // exception.
      id = R.id.current_property_layout;
      LinearLayout currentPropertyLayout = (LinearLayout) rootView.findViewById(id);
      if (currentPropertyLayout == null) {
        break missingId;
      }

      id = R.id.current_property_name;
      TextView currentPropertyName = (TextView) rootView.findViewById(id);
      if (currentPropertyName == null) {
        break missingId;
      }

      id = R.id.current_punit;
      TextView currentPunit = (TextView) rootView.findViewById(id);
      if (currentPunit == null) {
        break missingId;
      }

      id = R.id.current_punit_more_image;
      ImageView currentPunitMoreImage = (ImageView) rootView.findViewById(id);
      if (currentPunitMoreImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_background;
      // No cast is applied, so any view class at image_background passes; only a missing view
      // fails.
      View imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = (FrameLayout) rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.punit_logo;
      CircleImageView punitLogo = (CircleImageView) rootView.findViewById(id);
      if (punitLogo == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException after all ten
      // lookups succeeded. The two TextViews, currentPropertyName and currentPunit, would bind to
      // each other's views if swapped here.
      return new MainDescriptionFragmentSkeletonBinding((FrameLayout) rootView, currentPropertyLayout,
          currentPropertyName, currentPunit, currentPunitMoreImage, headerLayout, imageBackground,
          mainContainer, punitLogo, refreshLayout, scrollView);
    }
    // For example, a layout without scroll_view ends here with a message naming
    // com.eltenor.owner:id/scroll_view, since every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
