/*
 * Gives typed access to the views of the scan_activity layout, so callers need no lookups of their
 * own. Both inflate overloads inflate the layout without attaching it, add it to the parent only
 * on request, and then pass the root to bind. bind resolves each required id and builds the
 * binding. The root must be a RelativeLayout because bind casts it, and a missing view ends in a
 * NullPointerException that names the resource.
 */
package com.eltenor.owner.platform.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.platform.scan.R;
import com.huawei.hms.scankit.ViewfinderView;

/**
 * Every view field is final and is set once by the private constructor, which only bind calls.
 */
public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final LinearLayout llFlashLight;

  @NonNull
  public final TextView tvFlashLight;

  @NonNull
  public final ViewfinderView viewFinderView;

  private ScanActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlashLight,
      @NonNull LinearLayout llFlashLight, @NonNull TextView tvFlashLight,
      @NonNull ViewfinderView viewFinderView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.ivFlashLight = ivFlashLight;
    this.llFlashLight = llFlashLight;
    this.tvFlashLight = tvFlashLight;
    this.viewFinderView = viewFinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root itself, because attaching here would
    // return the parent instead; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.scan_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent is expected to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; for
      // example, if iv_close is absent, the block exits with id equal to R.id.iv_close.
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flash_light;
      ImageView ivFlashLight = rootView.findViewById(id);
      if (ivFlashLight == null) {
        break missingId;
      }

      id = R.id.ll_flash_light;
      LinearLayout llFlashLight = rootView.findViewById(id);
      if (llFlashLight == null) {
        break missingId;
      }

      id = R.id.tv_flash_light;
      TextView tvFlashLight = rootView.findViewById(id);
      if (tvFlashLight == null) {
        break missingId;
      }

      id = R.id.view_finder_view;
      ViewfinderView viewFinderView = rootView.findViewById(id);
      if (viewFinderView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ScanActivityBinding((RelativeLayout) rootView, flContainer, ivClose, ivFlashLight,
          llFlashLight, tvFlashLight, viewFinderView);
    }
    // getResourceName turns the int id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
