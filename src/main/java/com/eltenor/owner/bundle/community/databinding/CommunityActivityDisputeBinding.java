/*
 * Binds the dispute form layout, rooted in a LinearLayout, to eleven typed child views: two text
 * inputs, three row containers, a photo list, a refresh wrapper, a title bar and three text views.
 * inflate creates the layout and hands its root to bind, and bind resolves every child by ID
 * before building the binding. A binding exists only when all eleven views were found, so callers
 * can use any public field without a null check.
 */
package com.eltenor.owner.bundle.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bundle.community.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommunityActivityDisputeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llEditContainer;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private CommunityActivityDisputeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull EditText etName, @NonNull LinearLayout llEditContainer,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llType,
      @NonNull RecyclerView rvPhoto, @NonNull SmartRefreshLayout srlMain,
      @NonNull TitleBar titleBar, @NonNull TextView tvCommit, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etName = etName;
    this.llEditContainer = llEditContainer;
    this.llTime = llTime;
    this.llType = llType;
    this.rvPhoto = rvPhoto;
    this.srlMain = srlMain;
    this.titleBar = titleBar;
    this.tvCommit = tvCommit;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityDisputeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityDisputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the new root. The
    // manual addView that follows depends on parent being non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.community_activity_dispute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityDisputeBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked one by one, and id is updated before each search so that a break leaves
    // it on the view that failed. Only the first missing view is reported. For example, if tv_time
    // and tv_type are both absent, the search stops at tv_time and the message names only that ID.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_edit_container;
      LinearLayout llEditContainer = rootView.findViewById(id);
      if (llEditContainer == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException instead of NullPointerException.
      return new CommunityActivityDisputeBinding((LinearLayout) rootView, etContent, etName,
          llEditContainer, llTime, llType, rvPhoto, srlMain, titleBar, tvCommit, tvTime, tvType);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // which makes the thrown message point at the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
