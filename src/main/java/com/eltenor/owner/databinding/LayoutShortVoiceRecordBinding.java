/*
 * Binds the layout_short_voice_record layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to a parent if asked, and hands the root to bind. bind looks up image,
 * moveUp, recording and text by id and wraps them together with the root, so every instance holds
 * non-null references to all four views.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;

public final class LayoutShortVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested RelativeLayout found by R.id.image and is a different object from the root
   * RelativeLayout held in rootView.
   */
  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final ImageView moveUp;

  @NonNull
  public final ImageView recording;

  @NonNull
  public final TextView text;

  private LayoutShortVoiceRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout image, @NonNull ImageView moveUp, @NonNull ImageView recording,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.moveUp = moveUp;
    this.recording = recording;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view, so the
    // returned view is the layout's own root. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_short_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVoiceRecordBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.image;
      // A view with this id but of another class throws ClassCastException here, before the null
      // check is reached.
      RelativeLayout image = (RelativeLayout) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.moveUp;
      ImageView moveUp = (ImageView) rootView.findViewById(id);
      if (moveUp == null) {
        break missingId;
      }

      id = R.id.recording;
      ImageView recording = (ImageView) rootView.findViewById(id);
      if (recording == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutShortVoiceRecordBinding((RelativeLayout) rootView, image, moveUp, recording,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
