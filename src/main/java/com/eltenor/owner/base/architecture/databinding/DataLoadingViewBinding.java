/*
 * Connects the data_loading_view layout, whose only required child is a Lottie animation view.
 * inflate produces the root and bind resolves that child, throwing if it is absent.
 */
package com.eltenor.owner.base.architecture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltenor.owner.base.architecture.R;

public final class DataLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private DataLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent can supply layout params. It is then
    // added manually when requested, and in that case the parent cannot be null.
    View root = inflater.inflate(R.layout.data_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataLoadingViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // With a single lookup, a break here always means lottieAnimation is missing, and id still
    // holds that id for the message.
    missingId: {
      id = R.id.lottieAnimation;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type raises ClassCastException even
      // though the animation view was found.
      return new DataLoadingViewBinding((LinearLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
