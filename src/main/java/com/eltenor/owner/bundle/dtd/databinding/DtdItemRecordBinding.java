/*
 * Binds the dtd_item_record layout: a ShadowLinearLayout root with content, state, time and title
 * TextViews. inflate creates the tree and delegates to bind, which validates all four children
 * before any binding exists, so callers never receive a partly filled one. container and getRoot
 * expose the same root view.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.widget.shadow.ShadowLinearLayout;
import com.eltenor.owner.bundle.dtd.R;

public final class DtdItemRecordBinding implements ViewBinding {
  @NonNull
  private final ShadowLinearLayout root;

  @NonNull
  public final ShadowLinearLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes root and container separately, although bind passes the same view for both.
   */
  private DtdItemRecordBinding(@NonNull ShadowLinearLayout root,
      @NonNull ShadowLinearLayout container, @NonNull TextView contentText,
      @NonNull TextView stateText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.root = root;
    this.container = container;
    this.contentText = contentText;
    this.stateText = stateText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DtdItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtdItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; attachment, if requested, happens next
    // through addView.
    View root = inflater.inflate(R.layout.dtd_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtdItemRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      ShadowLinearLayout root = (ShadowLinearLayout) rootView;

      // Checked in the order content, state, time, title; each findViewById searches the root and
      // its descendants.
      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded.
      return new DtdItemRecordBinding((ShadowLinearLayout) rootView, root, contentText, stateText,
          timeText, titleText);
    }
    // Example: if tv_content and tv_state resolve but tv_time does not, tv_title is never searched
    // and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
