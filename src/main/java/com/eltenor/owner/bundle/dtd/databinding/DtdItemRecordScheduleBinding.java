/*
 * Binds the views of one schedule record list item so callers reach them as typed fields instead
 * of repeated lookups. Either inflate method creates the item view and hands it to bind, which
 * finds all nine child views by id and wraps them together with the root. bind can also wrap a
 * view inflated elsewhere, and a single missing child fails the whole bind with an exception
 * naming that id.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.bundle.dtd.R;

/**
 * View binding for the layout resource {@code R.layout.dtd_item_record_schedule}.
 */
public final class DtdItemRecordScheduleBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts the given root to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Each public field holds the child found under the id of the matching snake_case name, for
   * example ivCircle from R.id.iv_circle, and bind never builds a binding with any of them null.
   */
  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vEndLine;

  @NonNull
  public final View vStartLine;

  private DtdItemRecordScheduleBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCircle,
      @NonNull ImageView ivImage, @NonNull LinearLayout llImage, @NonNull TextView tvImageCount,
      @NonNull TextView tvRemark, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull View vEndLine, @NonNull View vStartLine) {
    this.root = root;
    this.ivCircle = ivCircle;
    this.ivImage = ivImage;
    this.llImage = llImage;
    this.tvImageCount = tvImageCount;
    this.tvRemark = tvRemark;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.vEndLine = vEndLine;
    this.vStartLine = vStartLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DtdItemRecordScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtdItemRecordScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so bind receives the item's own root rather than the parent; a
    // given parent only supplies layout params, and attaching is done below by addView.
    View root = inflater.inflate(R.layout.dtd_item_record_schedule, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtdItemRecordScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_circle;
      ImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = rootView.findViewById(id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_end_line;
      View vEndLine = rootView.findViewById(id);
      if (vEndLine == null) {
        break missingId;
      }

      id = R.id.v_start_line;
      View vStartLine = rootView.findViewById(id);
      if (vStartLine == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DtdItemRecordScheduleBinding((ConstraintLayout) rootView, ivCircle, ivImage,
          llImage, tvImageCount, tvRemark, tvState, tvTime, vEndLine, vStartLine);
    }
    // Reached only through a break, so id still holds the last id tried; for example, if tv_remark
    // is absent the message names it after the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
