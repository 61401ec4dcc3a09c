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
import com.eltenor.owner.base.widget.shadow.ShadowFrameLayout;
import com.eltenor.owner.view.MainBannerBgArcView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Holds the 35 views of main_home_fragment that code reaches. Every field is non-null because bind
 * refuses to build an instance if any lookup fails.
 */
public final class MainHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bvpMain;

  @NonNull
  public final IndicatorView bvpMainIndicator;

  @NonNull
  public final BannerViewPager bvpProperty;

  @NonNull
  public final ShadowFrameLayout cardMenu;

  @NonNull
  public final ShadowFrameLayout cardNotice;

  @NonNull
  public final ConstraintLayout clEvaluate;

  @NonNull
  public final ConstraintLayout clEvent;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clQuestion;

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
  public final LinearLayout llFwzContainer;

  @NonNull
  public final LinearLayout llPlContainer;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView rvBc;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvPl;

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
  public final TextView tvPlMore;

  @NonNull
  public final TextView tvQuestionLabel;

  @NonNull
  public final TextView tvRecommendLabel;

  @NonNull
  public final MainBannerBgArcView vMainBanner;

  /**
   * Private so bind is the only way to create an instance. Many neighbouring parameters share a
   * type (five ConstraintLayouts, four RecyclerViews, seven TextViews), so a swapped pair would
   * still compile and bind the wrong views.
   */
  private MainHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bvpMain, @NonNull IndicatorView bvpMainIndicator,
      @NonNull BannerViewPager bvpProperty, @NonNull ShadowFrameLayout cardMenu,
      @NonNull ShadowFrameLayout cardNotice, @NonNull ConstraintLayout clEvaluate,
      @NonNull ConstraintLayout clEvent, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clQuestion, @NonNull ConstraintLayout clRecommend,
      @NonNull FrameLayout flNoticeContainer, @NonNull ImageView ivCurrentPunitArrow,
      @NonNull ImageView ivCurrentPunitLabel, @NonNull ImageView ivCustomerService,
      @NonNull RoundedImageView ivDtd, @NonNull LinearLayout llBcContainer,
      @NonNull LinearLayout llCurrentPunit, @NonNull ConstraintLayout llEventContainer,
      @NonNull LinearLayout llFwzContainer, @NonNull LinearLayout llPlContainer,
      @NonNull MarqueeView marqueeView, @NonNull RecyclerView rvBc, @NonNull RecyclerView rvGoods,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvPl, @NonNull NestedScrollView scrollMain,
      @NonNull SmartRefreshLayout srlMain, @NonNull TextView tvBcMore,
      @NonNull TextView tvCurrentPunitTitle, @NonNull TextView tvEvaluateLabel,
      @NonNull TextView tvEventLabel, @NonNull TextView tvPlMore, @NonNull TextView tvQuestionLabel,
      @NonNull TextView tvRecommendLabel, @NonNull MainBannerBgArcView vMainBanner) {
    this.rootView = rootView;
    this.bvpMain = bvpMain;
    this.bvpMainIndicator = bvpMainIndicator;
    this.bvpProperty = bvpProperty;
    this.cardMenu = cardMenu;
    this.cardNotice = cardNotice;
    this.clEvaluate = clEvaluate;
    this.clEvent = clEvent;
    this.clHeader = clHeader;
    this.clQuestion = clQuestion;
    this.clRecommend = clRecommend;
    this.flNoticeContainer = flNoticeContainer;
    this.ivCurrentPunitArrow = ivCurrentPunitArrow;
    this.ivCurrentPunitLabel = ivCurrentPunitLabel;
    this.ivCustomerService = ivCustomerService;
    this.ivDtd = ivDtd;
    this.llBcContainer = llBcContainer;
    this.llCurrentPunit = llCurrentPunit;
    this.llEventContainer = llEventContainer;
    this.llFwzContainer = llFwzContainer;
    this.llPlContainer = llPlContainer;
    this.marqueeView = marqueeView;
    this.rvBc = rvBc;
    this.rvGoods = rvGoods;
    this.rvMenu = rvMenu;
    this.rvPl = rvPl;
    this.scrollMain = scrollMain;
    this.srlMain = srlMain;
    this.tvBcMore = tvBcMore;
    this.tvCurrentPunitTitle = tvCurrentPunitTitle;
    this.tvEvaluateLabel = tvEvaluateLabel;
    this.tvEventLabel = tvEventLabel;
    this.tvPlMore = tvPlMore;
    this.tvQuestionLabel = tvQuestionLabel;
    this.tvRecommendLabel = tvRecommendLabel;
    this.vMainBanner = vMainBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view bind received. After inflate with attachToParent true it already has a
    // parent, and adding it to another one throws IllegalStateException.
    return rootView;
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against. A caller
    // that adds the root itself must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. The parent only provides layout params, and
    // attaching happens through addView below, so the layout root rather than the parent is bound.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every view is required, and the lookups run in field order, so only the first missing id is
    // reported. A layout variant that lacks any one of these ids makes bind throw. findViewById
    // searches the whole subtree, so views nested inside srlMain or scrollMain are found as well.
    // If an id appears twice in the tree, the first match in the traversal is bound.
    missingId: {
      id = R.id.bvp_main;
      BannerViewPager bvpMain = rootView.findViewById(id);
      if (bvpMain == null) {
        break missingId;
      }

      id = R.id.bvp_main_indicator;
      IndicatorView bvpMainIndicator = rootView.findViewById(id);
      if (bvpMainIndicator == null) {
        break missingId;
      }

      id = R.id.bvp_property;
      BannerViewPager bvpProperty = rootView.findViewById(id);
      if (bvpProperty == null) {
        break missingId;
      }

      id = R.id.card_menu;
      ShadowFrameLayout cardMenu = rootView.findViewById(id);
      if (cardMenu == null) {
        break missingId;
      }

      id = R.id.card_notice;
      ShadowFrameLayout cardNotice = rootView.findViewById(id);
      if (cardNotice == null) {
        break missingId;
      }

      id = R.id.cl_evaluate;
      ConstraintLayout clEvaluate = rootView.findViewById(id);
      if (clEvaluate == null) {
        break missingId;
      }

      id = R.id.cl_event;
      ConstraintLayout clEvent = rootView.findViewById(id);
      if (clEvent == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_question;
      ConstraintLayout clQuestion = rootView.findViewById(id);
      if (clQuestion == null) {
        break missingId;
      }

      id = R.id.cl_recommend;
      ConstraintLayout clRecommend = rootView.findViewById(id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.fl_notice_container;
      FrameLayout flNoticeContainer = rootView.findViewById(id);
      if (flNoticeContainer == null) {
        break missingId;
      }

      id = R.id.iv_current_punit_arrow;
      ImageView ivCurrentPunitArrow = rootView.findViewById(id);
      if (ivCurrentPunitArrow == null) {
        break missingId;
      }

      id = R.id.iv_current_punit_label;
      ImageView ivCurrentPunitLabel = rootView.findViewById(id);
      if (ivCurrentPunitLabel == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = rootView.findViewById(id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_dtd;
      RoundedImageView ivDtd = rootView.findViewById(id);
      if (ivDtd == null) {
        break missingId;
      }

      id = R.id.ll_bc_container;
      LinearLayout llBcContainer = rootView.findViewById(id);
      if (llBcContainer == null) {
        break missingId;
      }

      id = R.id.ll_current_punit;
      LinearLayout llCurrentPunit = rootView.findViewById(id);
      if (llCurrentPunit == null) {
        break missingId;
      }

      id = R.id.ll_event_container;
      // Declared as a ConstraintLayout despite its ll prefix. findViewById casts to the variable's
      // type, so the layout must use a ConstraintLayout for this id or this line throws
      // ClassCastException. The same holds for every custom type above, such as BannerViewPager or
      // MarqueeView.
      ConstraintLayout llEventContainer = rootView.findViewById(id);
      if (llEventContainer == null) {
        break missingId;
      }

      id = R.id.ll_fwz_container;
      LinearLayout llFwzContainer = rootView.findViewById(id);
      if (llFwzContainer == null) {
        break missingId;
      }

      id = R.id.ll_pl_container;
      LinearLayout llPlContainer = rootView.findViewById(id);
      if (llPlContainer == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rv_bc;
      RecyclerView rvBc = rootView.findViewById(id);
      if (rvBc == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_pl;
      RecyclerView rvPl = rootView.findViewById(id);
      if (rvPl == null) {
        break missingId;
      }

      id = R.id.scroll_main;
      NestedScrollView scrollMain = rootView.findViewById(id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout srlMain = rootView.findViewById(id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.tv_bc_more;
      TextView tvBcMore = rootView.findViewById(id);
      if (tvBcMore == null) {
        break missingId;
      }

      id = R.id.tv_current_punit_title;
      TextView tvCurrentPunitTitle = rootView.findViewById(id);
      if (tvCurrentPunitTitle == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_label;
      TextView tvEvaluateLabel = rootView.findViewById(id);
      if (tvEvaluateLabel == null) {
        break missingId;
      }

      id = R.id.tv_event_label;
      TextView tvEventLabel = rootView.findViewById(id);
      if (tvEventLabel == null) {
        break missingId;
      }

      id = R.id.tv_pl_more;
      TextView tvPlMore = rootView.findViewById(id);
      if (tvPlMore == null) {
        break missingId;
      }

      id = R.id.tv_question_label;
      TextView tvQuestionLabel = rootView.findViewById(id);
      if (tvQuestionLabel == null) {
        break missingId;
      }

      id = R.id.tv_recommend_label;
      TextView tvRecommendLabel = rootView.findViewById(id);
      if (tvRecommendLabel == null) {
        break missingId;
      }

      id = R.id.v_main_banner;
      MainBannerBgArcView vMainBanner = rootView.findViewById(id);
      if (vMainBanner == null) {
        break missingId;
      }

      // Arguments go by position into the constructor, so keep this list in the same order as its
      // parameters. The cast assumes the layout root is a ConstraintLayout.
      return new MainHomeFragmentBinding((ConstraintLayout) rootView, bvpMain, bvpMainIndicator,
          bvpProperty, cardMenu, cardNotice, clEvaluate, clEvent, clHeader, clQuestion, clRecommend,
          flNoticeContainer, ivCurrentPunitArrow, ivCurrentPunitLabel, ivCustomerService, ivDtd,
          llBcContainer, llCurrentPunit, llEventContainer, llFwzContainer, llPlContainer,
          marqueeView, rvBc, rvGoods, rvMenu, rvPl, scrollMain, srlMain, tvBcMore,
          tvCurrentPunitTitle, tvEvaluateLabel, tvEventLabel, tvPlMore, tvQuestionLabel,
          tvRecommendLabel, vMainBanner);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view the layout lacks rather than an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
