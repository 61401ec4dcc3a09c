/*
 * Holds typed references to the views of the main_home_haiwen_fragment layout so callers can use
 * them without repeated lookups. Either inflate overload turns the layout into a view tree and
 * hands its root to bind, and bind can also be called directly on a tree that already exists. bind
 * looks up 28 required child views by id in a fixed order. It stops at the first one not found and
 * throws; otherwise it passes the root and every found view to the private constructor. The
 * resulting object only stores these references and does no further work after construction.
 */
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

public final class MainHomeHaiwenFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the layout ids they are read from: mainBannerPager comes from
   * bvp_main, mainIndicator from bvp_main_indicator and vMainBanner from v_main_banner. When
   * renaming a view, search bind for its id.
   */
  @NonNull
  public final BannerViewPager mainBannerPager;

  @NonNull
  public final IndicatorView mainIndicator;

  @NonNull
  public final BannerViewPager propertyBannerPager;

  @NonNull
  public final FrameLayout cardMenu;

  @NonNull
  public final FrameLayout cardNotice;

  @NonNull
  public final ConstraintLayout evaluateLayout;

  @NonNull
  public final ConstraintLayout eventLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final FrameLayout noticeContent;

  @NonNull
  public final ImageView currentPunitArrow;

  @NonNull
  public final ImageView currentPunitLabel;

  @NonNull
  public final ImageView customerServiceIcon;

  @NonNull
  public final RoundedImageView ivDtd;

  @NonNull
  public final LinearLayout bcContainer;

  @NonNull
  public final LinearLayout currentPunitContainer;

  /**
   * Read from ll_event_container and cast to ConstraintLayout in bind, so the layout must declare
   * that view as a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llEventContainer;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView bcRecycler;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final SmartRefreshLayout mainRefresh;

  @NonNull
  public final TextView bcMoreLabel;

  @NonNull
  public final TextView currentPunitTitle;

  @NonNull
  public final TextView tvEvaluateLabel;

  @NonNull
  public final TextView tvEventLabel;

  @NonNull
  public final TextView tvRecommendLabel;

  @NonNull
  public final MainBannerBgArcView vMainBanner;

  /**
   * Private, so the only way to obtain a binding is through bind, which calls this after every
   * lookup has succeeded. Arguments must come in the same order as the fields, because several
   * share a type and a swap would still compile.
   */
  private MainHomeHaiwenFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager mainBannerPager, @NonNull IndicatorView mainIndicator,
      @NonNull BannerViewPager propertyBannerPager, @NonNull FrameLayout cardMenu,
      @NonNull FrameLayout cardNotice, @NonNull ConstraintLayout evaluateLayout,
      @NonNull ConstraintLayout eventLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout recommendLayout, @NonNull FrameLayout noticeContent,
      @NonNull ImageView currentPunitArrow, @NonNull ImageView currentPunitLabel,
      @NonNull ImageView customerServiceIcon, @NonNull RoundedImageView ivDtd,
      @NonNull LinearLayout bcContainer, @NonNull LinearLayout currentPunitContainer,
      @NonNull ConstraintLayout llEventContainer, @NonNull MarqueeView marqueeView,
      @NonNull RecyclerView bcRecycler, @NonNull RecyclerView menuRecycler, @NonNull NestedScrollView mainScroll,
      @NonNull SmartRefreshLayout mainRefresh, @NonNull TextView bcMoreLabel,
      @NonNull TextView currentPunitTitle, @NonNull TextView tvEvaluateLabel,
      @NonNull TextView tvEventLabel, @NonNull TextView tvRecommendLabel,
      @NonNull MainBannerBgArcView vMainBanner) {
    this.rootView = rootView;
    this.mainBannerPager = mainBannerPager;
    this.mainIndicator = mainIndicator;
    this.propertyBannerPager = propertyBannerPager;
    this.cardMenu = cardMenu;
    this.cardNotice = cardNotice;
    this.evaluateLayout = evaluateLayout;
    this.eventLayout = eventLayout;
    this.headerLayout = headerLayout;
    this.recommendLayout = recommendLayout;
    this.noticeContent = noticeContent;
    this.currentPunitArrow = currentPunitArrow;
    this.currentPunitLabel = currentPunitLabel;
    this.customerServiceIcon = customerServiceIcon;
    this.ivDtd = ivDtd;
    this.bcContainer = bcContainer;
    this.currentPunitContainer = currentPunitContainer;
    this.llEventContainer = llEventContainer;
    this.marqueeView = marqueeView;
    this.bcRecycler = bcRecycler;
    this.menuRecycler = menuRecycler;
    this.mainScroll = mainScroll;
    this.mainRefresh = mainRefresh;
    this.bcMoreLabel = bcMoreLabel;
    this.currentPunitTitle = currentPunitTitle;
    this.tvEvaluateLabel = tvEvaluateLabel;
    this.tvEventLabel = tvEventLabel;
    this.tvRecommendLabel = tvRecommendLabel;
    this.vMainBanner = vMainBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was called on, which is the inflated layout root when the binding was
    // created through inflate.
    return rootView;
  }

  @NonNull
  public static MainHomeHaiwenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build the root's layout params
    // from and the root's layout_ attributes from the XML are dropped. The caller attaches the
    // root later with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeHaiwenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create layout params that match it. attachToRoot is
    // false, so inflate returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.main_home_haiwen_fragment, parent, false);
    if (attachToParent) {
      // Attaches after inflation instead of through the inflater; attachToParent true with a null
      // parent throws a NullPointerException here, so a parent is required in that case.
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking any required id fails here even though
    // inflation succeeded.
    return bind(root);
  }

  @NonNull
  public static MainHomeHaiwenFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so at a break it still names the view that was not found.
    // With several views absent, only the first in this order is reported, for example bvp_main
    // before v_main_banner.
    missingId: {
      id = R.id.bvp_main;
      // findViewById searches rootView itself and all its descendants and returns the first match.
      // If the match is of another class, the cast throws a ClassCastException, which is not
      // turned into the missing-view error below.
      BannerViewPager mainBannerPager = (BannerViewPager) rootView.findViewById(id);
      if (mainBannerPager == null) {
        break missingId;
      }

      id = R.id.bvp_main_indicator;
      IndicatorView mainIndicator = (IndicatorView) rootView.findViewById(id);
      if (mainIndicator == null) {
        break missingId;
      }

      id = R.id.bvp_property;
      BannerViewPager propertyBannerPager = (BannerViewPager) rootView.findViewById(id);
      if (propertyBannerPager == null) {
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
      ConstraintLayout evaluateLayout = (ConstraintLayout) rootView.findViewById(id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.cl_event;
      ConstraintLayout eventLayout = (ConstraintLayout) rootView.findViewById(id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout headerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.cl_recommend;
      ConstraintLayout recommendLayout = (ConstraintLayout) rootView.findViewById(id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.fl_notice_container;
      FrameLayout noticeContent = (FrameLayout) rootView.findViewById(id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.iv_current_punit_arrow;
      ImageView currentPunitArrow = (ImageView) rootView.findViewById(id);
      if (currentPunitArrow == null) {
        break missingId;
      }

      id = R.id.iv_current_punit_label;
      ImageView currentPunitLabel = (ImageView) rootView.findViewById(id);
      if (currentPunitLabel == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView customerServiceIcon = (ImageView) rootView.findViewById(id);
      if (customerServiceIcon == null) {
        break missingId;
      }

      id = R.id.iv_dtd;
      RoundedImageView ivDtd = (RoundedImageView) rootView.findViewById(id);
      if (ivDtd == null) {
        break missingId;
      }

      id = R.id.ll_bc_container;
      LinearLayout bcContainer = (LinearLayout) rootView.findViewById(id);
      if (bcContainer == null) {
        break missingId;
      }

      id = R.id.ll_current_punit;
      LinearLayout currentPunitContainer = (LinearLayout) rootView.findViewById(id);
      if (currentPunitContainer == null) {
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
      RecyclerView bcRecycler = (RecyclerView) rootView.findViewById(id);
      if (bcRecycler == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView menuRecycler = (RecyclerView) rootView.findViewById(id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.scroll_main;
      NestedScrollView mainScroll = (NestedScrollView) rootView.findViewById(id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout mainRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (mainRefresh == null) {
        break missingId;
      }

      id = R.id.tv_bc_more;
      TextView bcMoreLabel = (TextView) rootView.findViewById(id);
      if (bcMoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_punit_title;
      TextView currentPunitTitle = (TextView) rootView.findViewById(id);
      if (currentPunitTitle == null) {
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

      // Reached only when all 28 lookups returned non-null. The cast of rootView to
      // ConstraintLayout happens only here, so a root of another type passes every lookup and then
      // fails with a ClassCastException.
      return new MainHomeHaiwenFragmentBinding((ConstraintLayout) rootView, mainBannerPager, mainIndicator,
          propertyBannerPager, cardMenu, cardNotice, evaluateLayout, eventLayout, headerLayout, recommendLayout,
          noticeContent, currentPunitArrow, currentPunitLabel, customerServiceIcon, ivDtd,
          bcContainer, currentPunitContainer, llEventContainer, marqueeView, bcRecycler, menuRecycler, mainScroll,
          mainRefresh, bcMoreLabel, currentPunitTitle, tvEvaluateLabel, tvEventLabel, tvRecommendLabel,
          vMainBanner);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so if
    // only bvp_main_indicator is absent the message ends with <package>:id/bvp_main_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through both inflate overloads to their
    // callers without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
