/*
 * Binds the community_activity_notice_list layout: a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout and a TitleBar beneath it. Both inflate methods lead into bind, which
 * resolves each child once and throws on the first one absent.
 */
package com.eltenor.owner.bundle.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.eltenor.owner.bundle.community.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommunityActivityNoticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private constructor; bind is its only caller and has already confirmed that every view is
   * non-null.
   */
  private CommunityActivityNoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root instead of parent, which
    // keeps bind's LinearLayout cast valid; the manual attach below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.community_activity_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityNoticeListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the earliest missing view
    // in the order rv_main, srl_main, title_bar.
    missingId: {
      id = R.id.rv_main;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new CommunityActivityNoticeListBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, titleBar);
    }
    // Example: a missing rv_main stops the search at once, so id is R.id.rv_main even if the other
    // two views are absent as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
