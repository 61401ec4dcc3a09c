package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.marqueeview.MarqueeView;
import com.eltenor.owner.view.MainBannerBgArcView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Holds the views of main_home_haiwen_fragment, all found once in bind. Every field is non-null,
 * so a layout that lacks any listed id never yields an instance.
 */
public final class MainHomeHaiwenFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bvpMain;

  @NonNull
  public final IndicatorView bvpMainIndicator;

  @NonNull
  public final BannerViewPager bvpProperty;

  @NonNull
  public final FrameLayout cardMenu;

  @NonNull
  public final FrameLayout cardNotice;

  @NonNull
  public final ConstraintLayout clEvaluate;

  @NonNull
  public final ConstraintLayout clEvent;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final FrameLayout flNoticeContainer;

  @NonNull
  public final ImageView ivCurrentPunitArrow;

  @NonNull
  public final ImageView ivCurrentPunitLabel;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final RoundedImageView ivDtd;

  @NonNull
  public final LinearLayout llBcContainer;

  @NonNull
  public final LinearLayout llCurrentPunit;

  @NonNull
  public final ConstraintLayout llEventContainer;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView rvBc;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TextView tvBcMore;

  @NonNull
  public final TextView tvCurrentPunitTitle;

  @NonNull
  public final TextView tvEvaluateLabel;

  @NonNull
  public final TextView tvEventLabel;

  @NonNull
  public final TextView tvRecommendLabel;

  @NonNull
  public final MainBannerBgArcView vMainBanner;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private MainHomeHaiwenFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bvpMain, @NonNull IndicatorView bvpMainIndicator,
      @NonNull BannerViewPager bvpProperty, @NonNull FrameLayout cardMenu,
      @NonNull FrameLayout cardNotice, @NonNull ConstraintLayout clEvaluate,
      @NonNull ConstraintLayout clEvent, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clRecommend, @NonNull FrameLayout flNoticeContainer,
      @NonNull ImageView ivCurrentPunitArrow, @NonNull ImageView ivCurrentPunitLabel,
      @NonNull ImageView ivCustomerService, @NonNull RoundedImageView ivDtd,
      @NonNull LinearLayout llBcContainer, @NonNull LinearLayout llCurrentPunit,
      @NonNull ConstraintLayout llEventContainer, @NonNull MarqueeView marqueeView,
      @NonNull RecyclerView rvBc, @NonNull RecyclerView rvMenu, @NonNull NestedScrollView scrollMain,
      @NonNull SmartRefreshLayout srlMain, @NonNull TextView tvBcMore,
      @NonNull TextView tvCurrentPunitTitle, @NonNull TextView tvEvaluateLabel,
      @NonNull TextView tvEventLabel, @NonNull TextView tvRecommendLabel,
      @NonNull MainBannerBgArcView vMainBanner) {
    this.rootView = rootView;
    this.bvpMain = bvpMain;
    this.bvpMainIndicator = bvpMainIndicator;
    this.bvpProperty = bvpProperty;
    this.cardMenu = cardMenu;
    this.cardNotice = cardNotice;
    this.clEvaluate = clEvaluate;
    this.clEvent = clEvent;
    this.clHeader = clHeader;
    this.clRecommend = clRecommend;
    this.flNoticeContainer = flNoticeContainer;
    this.ivCurrentPunitArrow = ivCurrentPunitArrow;
    this.ivCurrentPunitLabel = ivCurrentPunitLabel;
    this.ivCustomerService = ivCustomerService;
    this.ivDtd = ivDtd;
    this.llBcContainer = llBcContainer;
    this.llCurrentPunit = llCurrentPunit;
    this.llEventContainer = llEventContainer;
    this.marqueeView = marqueeView;
    this.rvBc = rvBc;
    this.rvMenu = rvMenu;
    this.scrollMain = scrollMain;
    this.srlMain = srlMain;
    this.tvBcMore = tvBcMore;
    this.tvCurrentPunitTitle = tvCurrentPunitTitle;
    this.tvEvaluateLabel = tvEvaluateLabel;
    this.tvEventLabel = tvEventLabel;
    this.tvRecommendLabel = tvRecommendLabel;
    this.vMainBanner = vMainBanner;
  }

  /**
   * Returns the same view that was handed to bind, whether or not it has a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into LayoutParams until the root
   * is added to some container.
   */
  @NonNull
  public static MainHomeHaiwenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeHaiwenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes become LayoutParams. Attaching
    // is always left to addView below, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.main_home_haiwen_fragment, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView, which includes rootView itself. A missing id ends in
   * NullPointerException naming that id. A view of the wrong class under an id ends in
   * ClassCastException instead. If an id occurs twice, only the first match found is bound.
   */
  @NonNull
  public static MainHomeHaiwenFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // When several views are missing, this lookup order decides which one is reported: the
      // earliest in the list.
      id = R.id.bvp_main;
      BannerViewPager bvpMain = (BannerViewPager) rootView.findViewById(id);
      if (bvpMain == null) {
        break missingId;
      }

      id = R.id.bvp_main_indicator;
      IndicatorView bvpMainIndicator = (IndicatorView) rootView.findViewById(id);
      if (bvpMainIndicator == null) {
        break missingId;
      }

      id = R.id.bvp_property;
      BannerViewPager bvpProperty = (BannerViewPager) rootView.findViewById(id);
      if (bvpProperty == null) {
        break missingId;
      }

      id = R.id.card_menu;
      FrameLayout cardMenu = (FrameLayout) rootView.findViewById(id);
      if (cardMenu == null) {
        break missingId;
      }

      id = R.id.card_notice;
      FrameLayout cardNotice = (FrameLayout) rootView.findViewById(id);
      if (cardNotice == null) {
        break missingId;
      }

      id = R.id.cl_evaluate;
      ConstraintLayout clEvaluate = (ConstraintLayout) rootView.findViewById(id);
      if (clEvaluate == null) {
        break missingId;
      }

      id = R.id.cl_event;
      ConstraintLayout clEvent = (ConstraintLayout) rootView.findViewById(id);
      if (clEvent == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = (ConstraintLayout) rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_recommend;
      ConstraintLayout clRecommend = (ConstraintLayout) rootView.findViewById(id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.fl_notice_container;
      FrameLayout flNoticeContainer = (FrameLayout) rootView.findViewById(id);
      if (flNoticeContainer == null) {
        break missingId;
      }

      id = R.id.iv_current_punit_arrow;
      ImageView ivCurrentPunitArrow = (ImageView) rootView.findViewById(id);
      if (ivCurrentPunitArrow == null) {
        break missingId;
      }

      id = R.id.iv_current_punit_label;
      ImageView ivCurrentPunitLabel = (ImageView) rootView.findViewById(id);
      if (ivCurrentPunitLabel == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = (ImageView) rootView.findViewById(id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_dtd;
      RoundedImageView ivDtd = (RoundedImageView) rootView.findViewById(id);
      if (ivDtd == null) {
        break missingId;
      }

      id = R.id.ll_bc_container;
      LinearLayout llBcContainer = (LinearLayout) rootView.findViewById(id);
      if (llBcContainer == null) {
        break missingId;
      }

      id = R.id.ll_current_punit;
      LinearLayout llCurrentPunit = (LinearLayout) rootView.findViewById(id);
      if (llCurrentPunit == null) {
        break missingId;
      }

      id = R.id.ll_event_container;
      ConstraintLayout llEventContainer = (ConstraintLayout) rootView.findViewById(id);
      if (llEventContainer == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = (MarqueeView) rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rv_bc;
      RecyclerView rvBc = (RecyclerView) rootView.findViewById(id);
      if (rvBc == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = (RecyclerView) rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.scroll_main;
      NestedScrollView scrollMain = (NestedScrollView) rootView.findViewById(id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout srlMain = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.tv_bc_more;
      TextView tvBcMore = (TextView) rootView.findViewById(id);
      if (tvBcMore == null) {
        break missingId;
      }

      id = R.id.tv_current_punit_title;
      TextView tvCurrentPunitTitle = (TextView) rootView.findViewById(id);
      if (tvCurrentPunitTitle == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_label;
      TextView tvEvaluateLabel = (TextView) rootView.findViewById(id);
      if (tvEvaluateLabel == null) {
        break missingId;
      }

      id = R.id.tv_event_label;
      TextView tvEventLabel = (TextView) rootView.findViewById(id);
      if (tvEventLabel == null) {
        break missingId;
      }

      id = R.id.tv_recommend_label;
      TextView tvRecommendLabel = (TextView) rootView.findViewById(id);
      if (tvRecommendLabel == null) {
        break missingId;
      }

      id = R.id.v_main_banner;
      MainBannerBgArcView vMainBanner = (MainBannerBgArcView) rootView.findViewById(id);
      if (vMainBanner == null) {
        break missingId;
      }

      // The root is cast only after every child is found. So a root that is not a ConstraintLayout
      // fails with ClassCastException, and only when all children exist.
      return new MainHomeHaiwenFragmentBinding((ConstraintLayout) rootView, bvpMain, bvpMainIndicator,
          bvpProperty, cardMenu, cardNotice, clEvaluate, clEvent, clHeader, clRecommend,
          flNoticeContainer, ivCurrentPunitArrow, ivCurrentPunitLabel, ivCustomerService, ivDtd,
          llBcContainer, llCurrentPunit, llEventContainer, marqueeView, rvBc, rvMenu, scrollMain,
          srlMain, tvBcMore, tvCurrentPunitTitle, tvEvaluateLabel, tvEventLabel, tvRecommendLabel,
          vMainBanner);
    }
    // Reached only through a break, with id still holding the id that was not found.
    // getResourceName turns it into the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
