/*
 * Binds layout_wheel_date to five LoopView fields plus its root LinearLayout. inflate creates the
 * tree without attaching it, adds it to the parent when asked, then calls bind. bind resolves each
 * LoopView by id in the order daywheel, hourwheel, minutewheel, monthwheel, yearwheel. It stops at
 * the first id not found and throws a NullPointerException naming it.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.weigan.loopview.LoopView;

public final class LayoutWheelDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-cased, but the layout ids are all lowercase (daywheel, hourwheel and so
   * on). Renaming a field does not change which id bind searches for.
   */
  @NonNull
  public final LoopView dayWheel;

  @NonNull
  public final LoopView hourWheel;

  @NonNull
  public final LoopView minuteWheel;

  @NonNull
  public final LoopView monthWheel;

  @NonNull
  public final LoopView yearWheel;

  private LayoutWheelDateBinding(@NonNull LinearLayout rootView, @NonNull LoopView dayWheel,
      @NonNull LoopView hourWheel, @NonNull LoopView minuteWheel, @NonNull LoopView monthWheel,
      @NonNull LoopView yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
    this.monthWheel = monthWheel;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWheelDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWheelDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only contributes layout params. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_wheel_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWheelDateBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.daywheel;
      // A view under this id that is not a LoopView throws ClassCastException here rather than the
      // missing-view exception.
      LoopView dayWheel = (LoopView) rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.hourwheel;
      LoopView hourWheel = (LoopView) rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.minutewheel;
      LoopView minuteWheel = (LoopView) rootView.findViewById(id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.monthwheel;
      LoopView monthWheel = (LoopView) rootView.findViewById(id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.yearwheel;
      LoopView yearWheel = (LoopView) rootView.findViewById(id);
      if (yearWheel == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all five
      // wheels were found.
      return new LayoutWheelDateBinding((LinearLayout) rootView, dayWheel, hourWheel, minuteWheel,
          monthWheel, yearWheel);
    }
    // getResourceName turns the int id back into package:type/name form. For example, if only the
    // month wheel is absent, the message ends in com.eltenor.owner:id/monthwheel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
