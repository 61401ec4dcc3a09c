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
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout resource {@code close_account_activity_confirm.xml}.
 */
public final class CloseAccountActivityConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * Private, so instances come only from bind. Every field is therefore a non-null view from one
   * inflated tree.
   */
  private CloseAccountActivityConfirmBinding(@NonNull LinearLayout root,
      @NonNull SmartRefreshLayout srlMain, @NonNull TitleBar titleBar, @NonNull TextView tvCommit,
      @NonNull TextView tvLabel, @NonNull TextView tvTipContent, @NonNull TextView tvTipTitle) {
    this.root = root;
    this.srlMain = srlMain;
    this.titleBar = titleBar;
    this.tvCommit = tvCommit;
    this.tvLabel = tvLabel;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CloseAccountActivityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAccountActivityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so the returned binding always wraps the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.close_account_activity_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAccountActivityConfirmBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // All six ids must resolve somewhere under rootView. A layout variant that drops any of them
    // makes bind throw.
    missingId: {
      id = R.id.srl_main;
      SmartRefreshLayout srlMain = rootView.findViewById(id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The unchecked cast means the layout's root element must stay a LinearLayout, or this line
      // throws ClassCastException.
      return new CloseAccountActivityConfirmBinding((LinearLayout) rootView, srlMain, titleBar,
          tvCommit, tvLabel, tvTipContent, tvTipTitle);
    }
    // getResourceName turns the numeric id into a "package:type/name" string so the message names
    // the view. It throws NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
