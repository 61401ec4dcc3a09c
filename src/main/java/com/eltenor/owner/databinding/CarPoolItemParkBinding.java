/*
 * Inflates or wraps the car_pool_item_park layout and holds typed references to its root
 * LinearLayout and two TextViews. Callers either use inflate, which creates the view tree and then
 * hands it to bind, or call bind directly on a tree they already have. bind looks up each child by
 * id and fails with a NullPointerException naming the first id it cannot find.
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

/**
 * A view binding class for the layout resource {@code car_pool_item_park.xml}.
 */
public final class CarPoolItemParkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private CarPoolItemParkBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.root = root;
    this.container = container;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CarPoolItemParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarPoolItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the parent only supplies layout params and the view
    // is not attached here. Attaching happens below, and that step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.car_pool_item_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPoolItemParkBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new CarPoolItemParkBinding((LinearLayout) rootView, container, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
