/*
 * Connects the data_error_view layout to its animation, message text and retry button. inflate
 * creates the root, and bind finds the three children by id in a fixed order. A missing child
 * raises a NullPointerException that names its resource.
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

import com.airbnb.lottie.LottieAnimationView;
import com.eltenor.owner.base.architecture.R;

public final class DataErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView retryButton;

  private DataErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView messageText,
      @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.messageText = messageText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so it takes the parent's layout params. It is then added only
    // when attachToParent is true, which means a parent must be supplied in that case.
    View root = inflater.inflate(R.layout.data_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataErrorViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // Each step records the id it is about to look up, so breaking out leaves id on the first
    // absent view. If only retry_button is missing, the error names retry_button after the first
    // two lookups succeed.
    missingId: {
      id = R.id.lottieAnimation;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The retry control is looked up as a TextView, so the layout element with this id must be a
      // TextView or a subclass of it.
      id = R.id.retry_button;
      TextView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. The root must be a LinearLayout for the cast
      // to hold.
      return new DataErrorViewBinding((LinearLayout) rootView, animationView, messageText,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
