/*
 * Connects the data_empty_view layout to its animation view and message text. inflate produces the
 * root view and bind resolves both children by id, in the same order the fields are declared.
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

public final class DataEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView messageText;

  private DataEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the layout is never attached here, the parent only provides layout params. The
    // optional addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.data_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // Lookups run in order and stop at the first child that is missing. That child's id stays in
    // id for the error message, so a missing lottieAnimation is reported even if message_text is
    // missing too.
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

      // This point is reached only when both children exist. The root itself must be a
      // LinearLayout, or the cast fails.
      return new DataEmptyViewBinding((LinearLayout) rootView, animationView, messageText);
    }
    // The message reports the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
