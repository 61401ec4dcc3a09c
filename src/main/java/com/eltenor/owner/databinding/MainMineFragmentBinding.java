package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.shadow.ShadowFrameLayout;
import com.eltenor.owner.base.widget.titlebar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.main_mine_fragment. All twenty references are resolved once in
 * bind() and kept final, so any view replaced at runtime leaves its field stale.
 */
public final class MainMineFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ShadowFrameLayout cvHelpContainer;

  @NonNull
  public final ShadowFrameLayout cvRecordContainer;

  @NonNull
  public final ShadowFrameLayout cvServiceContainer;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivTitleBarHead;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llTitleBarInfo;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView rvHelpMenu;

  @NonNull
  public final RecyclerView rvRecordMenu;

  @NonNull
  public final RecyclerView rvServiceMenu;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srlMineMain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPunitInfo;

  @NonNull
  public final TextView tvTitleBarName;

  @NonNull
  public final TextView tvTitleBarPunitInfo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vContentLine;

  private MainMineFragmentBinding(@NonNull LinearLayout root,
      @NonNull ShadowFrameLayout cvHelpContainer, @NonNull ShadowFrameLayout cvRecordContainer,
      @NonNull ShadowFrameLayout cvServiceContainer, @NonNull CircleImageView ivHead,
      @NonNull CircleImageView ivTitleBarHead, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llTitleBarInfo, @NonNull LinearLayout llUserInfo,
      @NonNull RecyclerView rvHelpMenu, @NonNull RecyclerView rvRecordMenu,
      @NonNull RecyclerView rvServiceMenu, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout srlMineMain, @NonNull TitleBar titleBar,
      @NonNull TextView tvPunitInfo, @NonNull TextView tvTitleBarName,
      @NonNull TextView tvTitleBarPunitInfo, @NonNull TextView tvUserName,
      @NonNull View vContentLine) {
    this.root = root;
    this.cvHelpContainer = cvHelpContainer;
    this.cvRecordContainer = cvRecordContainer;
    this.cvServiceContainer = cvServiceContainer;
    this.ivHead = ivHead;
    this.ivTitleBarHead = ivTitleBarHead;
    this.llHeader = llHeader;
    this.llTitleBarInfo = llTitleBarInfo;
    this.llUserInfo = llUserInfo;
    this.rvHelpMenu = rvHelpMenu;
    this.rvRecordMenu = rvRecordMenu;
    this.rvServiceMenu = rvServiceMenu;
    this.scrollView = scrollView;
    this.srlMineMain = srlMineMain;
    this.titleBar = titleBar;
    this.tvPunitInfo = tvPunitInfo;
    this.tvTitleBarName = tvTitleBarName;
    this.tvTitleBarPunitInfo = tvTitleBarPunitInfo;
    this.tvUserName = tvUserName;
    this.vContentLine = vContentLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the layout's root, not the parent, reaches bind(). With
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.main_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // findViewById searches rootView and its descendants and returns the first match. If an id
    // occurs twice, only that first view is bound. The checks stop at the first missing id in this
    // order, and only that one is reported.
    missingId: {
      // The same id constants are also looked up by MainMineFragmentSkeletonBinding. Ids are
      // app-wide, so each binder finds whichever layout it is given.
      id = R.id.cv_help_container;
      ShadowFrameLayout cvHelpContainer = rootView.findViewById(id);
      if (cvHelpContainer == null) {
        break missingId;
      }

      id = R.id.cv_record_container;
      ShadowFrameLayout cvRecordContainer = rootView.findViewById(id);
      if (cvRecordContainer == null) {
        break missingId;
      }

      id = R.id.cv_service_container;
      ShadowFrameLayout cvServiceContainer = rootView.findViewById(id);
      if (cvServiceContainer == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_head;
      CircleImageView ivTitleBarHead = rootView.findViewById(id);
      if (ivTitleBarHead == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_title_bar_info;
      LinearLayout llTitleBarInfo = rootView.findViewById(id);
      if (llTitleBarInfo == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rv_help_menu;
      RecyclerView rvHelpMenu = rootView.findViewById(id);
      if (rvHelpMenu == null) {
        break missingId;
      }

      id = R.id.rv_record_menu;
      RecyclerView rvRecordMenu = rootView.findViewById(id);
      if (rvRecordMenu == null) {
        break missingId;
      }

      id = R.id.rv_service_menu;
      RecyclerView rvServiceMenu = rootView.findViewById(id);
      if (rvServiceMenu == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srl_mine_main;
      SmartRefreshLayout srlMineMain = rootView.findViewById(id);
      if (srlMineMain == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_punit_info;
      TextView tvPunitInfo = rootView.findViewById(id);
      if (tvPunitInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_name;
      TextView tvTitleBarName = rootView.findViewById(id);
      if (tvTitleBarName == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_punit_info;
      TextView tvTitleBarPunitInfo = rootView.findViewById(id);
      if (tvTitleBarPunitInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_content_line;
      // Declared as plain View, so any view type with this id passes. The other lookups throw
      // ClassCastException on assignment if the found view is not of the declared class.
      View vContentLine = rootView.findViewById(id);
      if (vContentLine == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. It throws ClassCastException unless rootView is
      // this layout's LinearLayout root.
      return new MainMineFragmentBinding((LinearLayout) rootView, cvHelpContainer,
          cvRecordContainer, cvServiceContainer, ivHead, ivTitleBarHead, llHeader, llTitleBarInfo,
          llUserInfo, rvHelpMenu, rvRecordMenu, rvServiceMenu, scrollView, srlMineMain, titleBar,
          tvPunitInfo, tvTitleBarName, tvTitleBarPunitInfo, tvUserName, vContentLine);
    }
    // getResourceName gives the "package:type/entry" form, so the exception names the layout id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
