/*
 * Gives typed access to the nineteen views of the main_mine_fragment layout, among them three
 * ShadowFrameLayout containers, three RecyclerView lists, a NestedScrollView, a SmartRefreshLayout
 * and a TitleBar. Both inflate overloads end in bind, which checks each id in turn and only then
 * builds the instance through the private constructor, so every public field is non-null once an
 * object exists. Several fields are named differently from the ids they are bound to, so a change
 * in the layout has to be matched here by id, not by field name.
 */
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

public final class MainMineFragmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout; bind supplies it by casting the inflated
   * root.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ShadowFrameLayout cvHelpContainer;

  @NonNull
  public final ShadowFrameLayout cvRecordContainer;

  @NonNull
  public final ShadowFrameLayout cvServiceContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivToolbarAvatar;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout toolbarUser;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView rvHelp;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final TextView tvPunitName;

  @NonNull
  public final TextView tvToolbarName;

  @NonNull
  public final TextView tvToolbarPunitName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vContentLine;

  private MainMineFragmentBinding(@NonNull LinearLayout root,
      @NonNull ShadowFrameLayout cvHelpContainer, @NonNull ShadowFrameLayout cvRecordContainer,
      @NonNull ShadowFrameLayout cvServiceContainer, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivToolbarAvatar, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout toolbarUser, @NonNull LinearLayout llUserInfo,
      @NonNull RecyclerView rvHelp, @NonNull RecyclerView rvRecord,
      @NonNull RecyclerView rvService, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar toolbar,
      @NonNull TextView tvPunitName, @NonNull TextView tvToolbarName,
      @NonNull TextView tvToolbarPunitName, @NonNull TextView tvName,
      @NonNull View vContentLine) {
    this.root = root;
    this.cvHelpContainer = cvHelpContainer;
    this.cvRecordContainer = cvRecordContainer;
    this.cvServiceContainer = cvServiceContainer;
    this.ivAvatar = ivAvatar;
    this.ivToolbarAvatar = ivToolbarAvatar;
    this.llHeader = llHeader;
    this.toolbarUser = toolbarUser;
    this.llUserInfo = llUserInfo;
    this.rvHelp = rvHelp;
    this.rvRecord = rvRecord;
    this.rvService = rvService;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvPunitName = tvPunitName;
    this.tvToolbarName = tvToolbarName;
    this.tvToolbarPunitName = tvToolbarPunitName;
    this.tvName = tvName;
    this.vContentLine = vContentLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is always the layout root that bind
    // needs. A true attachToParent with a null parent throws at addView.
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
    // Breaking out of this block skips the return and reaches the throw with id set to the lookup
    // that failed; lookups after that point are not attempted.
    missingId: {
      id = R.id.cv_help_container;
      // findViewById infers its type from the variable, so a view with this id that is not a
      // ShadowFrameLayout throws ClassCastException here instead of taking the missing-view path.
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

      // The field is ivAvatar but the id is iv_head, the same id MainMineFragmentSkeletonBinding
      // binds as ivHead.
      id = R.id.iv_head;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_head;
      CircleImageView ivToolbarAvatar = rootView.findViewById(id);
      if (ivToolbarAvatar == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      // toolbarUser is bound to ll_title_bar_info. The other title-bar fields below likewise drop
      // the title_bar wording, for example tvToolbarName comes from tv_title_bar_name.
      id = R.id.ll_title_bar_info;
      LinearLayout toolbarUser = rootView.findViewById(id);
      if (toolbarUser == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rv_help_menu;
      RecyclerView rvHelp = rootView.findViewById(id);
      if (rvHelp == null) {
        break missingId;
      }

      id = R.id.rv_record_menu;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.rv_service_menu;
      RecyclerView rvService = rootView.findViewById(id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // refreshLayout comes from srl_mine_main; the field name does not follow the id.
      id = R.id.srl_mine_main;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_punit_info;
      TextView tvPunitName = rootView.findViewById(id);
      if (tvPunitName == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_name;
      TextView tvToolbarName = rootView.findViewById(id);
      if (tvToolbarName == null) {
        break missingId;
      }

      id = R.id.tv_title_bar_punit_info;
      TextView tvToolbarPunitName = rootView.findViewById(id);
      if (tvToolbarPunitName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Declared as a plain View, so a view of any type with this id satisfies the lookup.
      id = R.id.v_content_line;
      View vContentLine = rootView.findViewById(id);
      if (vContentLine == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new MainMineFragmentBinding((LinearLayout) rootView, cvHelpContainer,
          cvRecordContainer, cvServiceContainer, ivAvatar, ivToolbarAvatar, llHeader, toolbarUser,
          llUserInfo, rvHelp, rvRecord, rvService, scrollView, refreshLayout, toolbar,
          tvPunitName, tvToolbarName, tvToolbarPunitName, tvName, vContentLine);
    }
    // Example: if rv_record_menu is absent, id holds R.id.rv_record_menu here. getResourceName
    // turns it into its full name in package:type/entry form, ending in id/rv_record_menu, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
