/*
 * Holds typed views of the close_account_activity_result layout under a root LinearLayout: an
 * ImageView, a LinearLayout, a SmartRefreshLayout, a TitleBar and two TextViews. inflate creates
 * the tree and calls bind. bind checks each of six ids in turn and either constructs the binding
 * or throws a NullPointerException with the resource name of the first missing id.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout resource {@code close_account_activity_result.xml}.
 */
public final class CloseAccountActivityResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView resultImage;

  /**
   * Bound to id ll_tip_content_container. reasonText and resultText come from tv_tip_content and
   * tv_tip_title, ids that the confirm layout binding stores under other field names.
   */
  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView resultText;

  private CloseAccountActivityResultBinding(@NonNull LinearLayout root, @NonNull ImageView resultImage,
      @NonNull LinearLayout reasonLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar, @NonNull TextView reasonText, @NonNull TextView resultText) {
    this.root = root;
    this.resultImage = resultImage;
    this.reasonLayout = reasonLayout;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.reasonText = reasonText;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CloseAccountActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is built without a parent and
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAccountActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, though with a parent the view still gets matching
    // layout params. Attaching happens below only when attachToParent is true, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.close_account_activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAccountActivityResultBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The six lookups run in a fixed order. If, say, image and srl_main are both absent, id
      // still equals R.id.image when the break happens, so that is the name reported.
      id = R.id.image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.ll_tip_content_container;
      LinearLayout reasonLayout = rootView.findViewById(id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView reasonText = rootView.findViewById(id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails here with
      // ClassCastException.
      return new CloseAccountActivityResultBinding((LinearLayout) rootView, resultImage,
          reasonLayout, refreshLayout, titleBar, reasonText, resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
