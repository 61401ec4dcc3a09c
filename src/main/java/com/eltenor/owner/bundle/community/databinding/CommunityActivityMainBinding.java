/*
 * Resolves the community_activity_main layout under a FrameLayout root into one object holding 37
 * required child views, among them banners, shadow cards, lists, a marquee, a scroll view, a
 * refresh layout and several text and image views. The two inflate methods build the view tree and
 * pass its root to bind, and bind can also be called on a tree inflated elsewhere. bind searches
 * the tree once per ID in a fixed order. It either returns a fully populated instance through the
 * private constructor or throws on the first view it cannot find, after which callers read the
 * final public fields with no further lookups.
 */
package com.eltenor.owner.bundle.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.widget.marqueeview.MarqueeView;
import com.eltenor.owner.base.widget.shadow.ShadowFrameLayout;
import com.eltenor.owner.bundle.community.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Each public field is set once in the constructor and never reassigned; field names do not all
 * follow the layout IDs, for example honorBanner comes from bvp_honor and lifeCard from cv_life.
 */
public final class CommunityActivityMainBinding implements ViewBinding {
  /**
   * The layout's top-level view, private and reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared and cast as raw BannerViewPager with no type arguments, so item types are not checked
   * by this binding.
   */
  @NonNull
  public final BannerViewPager honorBanner;

  @NonNull
  public final BannerViewPager lifeBanner;

  /**
   * The six ShadowFrameLayout cards are bound from cv_common_service, cv_keeper, cv_life,
   * cv_life_banner, cv_news and cv_statistics.
   */
  @NonNull
  public final ShadowFrameLayout cvCommonService;

  @NonNull
  public final ShadowFrameLayout cvKeeper;

  @NonNull
  public final ShadowFrameLayout lifeCard;

  @NonNull
  public final ShadowFrameLayout lifeBannerCard;

  @NonNull
  public final ShadowFrameLayout newsCard;

  @NonNull
  public final ShadowFrameLayout statisticsCard;

  /**
   * The ten FrameLayout containers come from fl_ IDs; several names drop the fl prefix and add
   * Container, such as commonCustomerContainer from fl_common_customer.
   */
  @NonNull
  public final FrameLayout commonCustomerContainer;

  @NonNull
  public final FrameLayout commonDisputeContainer;

  @NonNull
  public final FrameLayout commonFeedbackContainer;

  @NonNull
  public final FrameLayout commonTeamContainer;

  @NonNull
  public final FrameLayout honorContainer;

  @NonNull
  public final FrameLayout keeperContainer;

  @NonNull
  public final FrameLayout flLifeBannerContainer;

  @NonNull
  public final FrameLayout flLifeMenuContainer;

  @NonNull
  public final FrameLayout flNewsContainer;

  @NonNull
  public final FrameLayout noticeContainer;

  /**
   * Bound from iv_close; mainIcon and noticeMoreIcon come from iv_main and iv_notice_more.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final ImageView noticeMoreIcon;

  /**
   * Bound from ll_header, while llStatisticsContainer keeps its ID's name.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout llStatisticsContainer;

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * keeperList, lifeMenuList and newsList are bound from rv_keeper, rv_life_menu and rv_news.
   */
  @NonNull
  public final RecyclerView keeperList;

  @NonNull
  public final RecyclerView lifeMenuList;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from srl_main. Other layouts in this package reuse that ID name, but each lookup is
   * scoped to this binding's root, so each binding gets the view from its own tree.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The four count TextViews keep their ID names, while honorMoreText, keeperMoreText,
   * newsMoreText and titleText come from tv_honor_more, tv_keeper_more, tv_news_more and tv_title.
   */
  @NonNull
  public final TextView tvCarCount;

  @NonNull
  public final TextView honorMoreText;

  @NonNull
  public final TextView keeperMoreText;

  @NonNull
  public final TextView newsMoreText;

  @NonNull
  public final TextView tvPartyMemberCount;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final TextView tvPunitCount;

  @NonNull
  public final TextView titleText;

  /**
   * Takes 38 arguments by position, and many share a type, so swapping two FrameLayouts or
   * TextViews here or in bind's call would still compile. The argument order in bind must match
   * this parameter list. It is private, so bind is its only caller.
   */
  private CommunityActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager honorBanner, @NonNull BannerViewPager lifeBanner,
      @NonNull ShadowFrameLayout cvCommonService, @NonNull ShadowFrameLayout cvKeeper,
      @NonNull ShadowFrameLayout lifeCard, @NonNull ShadowFrameLayout lifeBannerCard,
      @NonNull ShadowFrameLayout newsCard, @NonNull ShadowFrameLayout statisticsCard,
      @NonNull FrameLayout commonCustomerContainer, @NonNull FrameLayout commonDisputeContainer,
      @NonNull FrameLayout commonFeedbackContainer, @NonNull FrameLayout commonTeamContainer,
      @NonNull FrameLayout honorContainer, @NonNull FrameLayout keeperContainer,
      @NonNull FrameLayout flLifeBannerContainer, @NonNull FrameLayout flLifeMenuContainer,
      @NonNull FrameLayout flNewsContainer, @NonNull FrameLayout noticeContainer,
      @NonNull ImageView closeIcon, @NonNull ImageView mainIcon, @NonNull ImageView noticeMoreIcon,
      @NonNull LinearLayout header, @NonNull LinearLayout llStatisticsContainer,
      @NonNull MarqueeView marqueeView, @NonNull RecyclerView keeperList,
      @NonNull RecyclerView lifeMenuList, @NonNull RecyclerView newsList,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCarCount, @NonNull TextView honorMoreText, @NonNull TextView keeperMoreText,
      @NonNull TextView newsMoreText, @NonNull TextView tvPartyMemberCount,
      @NonNull TextView tvPeopleCount, @NonNull TextView tvPunitCount, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.honorBanner = honorBanner;
    this.lifeBanner = lifeBanner;
    this.cvCommonService = cvCommonService;
    this.cvKeeper = cvKeeper;
    this.lifeCard = lifeCard;
    this.lifeBannerCard = lifeBannerCard;
    this.newsCard = newsCard;
    this.statisticsCard = statisticsCard;
    this.commonCustomerContainer = commonCustomerContainer;
    this.commonDisputeContainer = commonDisputeContainer;
    this.commonFeedbackContainer = commonFeedbackContainer;
    this.commonTeamContainer = commonTeamContainer;
    this.honorContainer = honorContainer;
    this.keeperContainer = keeperContainer;
    this.flLifeBannerContainer = flLifeBannerContainer;
    this.flLifeMenuContainer = flLifeMenuContainer;
    this.flNewsContainer = flNewsContainer;
    this.noticeContainer = noticeContainer;
    this.closeIcon = closeIcon;
    this.mainIcon = mainIcon;
    this.noticeMoreIcon = noticeMoreIcon;
    this.header = header;
    this.llStatisticsContainer = llStatisticsContainer;
    this.marqueeView = marqueeView;
    this.keeperList = keeperList;
    this.lifeMenuList = lifeMenuList;
    this.newsList = newsList;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.tvCarCount = tvCarCount;
    this.honorMoreText = honorMoreText;
    this.keeperMoreText = keeperMoreText;
    this.newsMoreText = newsMoreText;
    this.tvPartyMemberCount = tvPartyMemberCount;
    this.tvPeopleCount = tvPeopleCount;
    this.tvPunitCount = tvPunitCount;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout_ attributes have no container to build
    // LayoutParams from, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the FrameLayout root itself; with true it
    // would return parent, and bind's root cast would then apply to the wrong view.
    View root = inflater.inflate(R.layout.community_activity_main, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still readable after a break, where it names the
    // lookup that failed.
    int id;
    // Each failed lookup breaks to the code after this block, so one exception path serves all 37
    // views; the only normal exit is the return at the end.
    missingId: {
      // findViewById searches rootView and its descendants, so a view reachable through any nested
      // container is found.
      id = R.id.bvp_honor;
      // A view with the right ID but a different class throws ClassCastException here instead of
      // the missing-view exception.
      BannerViewPager honorBanner = (BannerViewPager) rootView.findViewById(id);
      if (honorBanner == null) {
        break missingId;
      }

      id = R.id.bvp_life;
      BannerViewPager lifeBanner = (BannerViewPager) rootView.findViewById(id);
      if (lifeBanner == null) {
        break missingId;
      }

      id = R.id.cv_common_service;
      ShadowFrameLayout cvCommonService = (ShadowFrameLayout) rootView.findViewById(id);
      if (cvCommonService == null) {
        break missingId;
      }

      id = R.id.cv_keeper;
      ShadowFrameLayout cvKeeper = (ShadowFrameLayout) rootView.findViewById(id);
      if (cvKeeper == null) {
        break missingId;
      }

      id = R.id.cv_life;
      ShadowFrameLayout lifeCard = (ShadowFrameLayout) rootView.findViewById(id);
      if (lifeCard == null) {
        break missingId;
      }

      id = R.id.cv_life_banner;
      ShadowFrameLayout lifeBannerCard = (ShadowFrameLayout) rootView.findViewById(id);
      if (lifeBannerCard == null) {
        break missingId;
      }

      id = R.id.cv_news;
      ShadowFrameLayout newsCard = (ShadowFrameLayout) rootView.findViewById(id);
      if (newsCard == null) {
        break missingId;
      }

      id = R.id.cv_statistics;
      ShadowFrameLayout statisticsCard = (ShadowFrameLayout) rootView.findViewById(id);
      if (statisticsCard == null) {
        break missingId;
      }

      // Lookups run in alphabetical ID order, so when several views are missing only the first is
      // reported: with both fl_common_customer and tv_title absent, the error names
      // fl_common_customer.
      id = R.id.fl_common_customer;
      FrameLayout commonCustomerContainer = (FrameLayout) rootView.findViewById(id);
      if (commonCustomerContainer == null) {
        break missingId;
      }

      id = R.id.fl_common_dispute;
      FrameLayout commonDisputeContainer = (FrameLayout) rootView.findViewById(id);
      if (commonDisputeContainer == null) {
        break missingId;
      }

      id = R.id.fl_common_feedback;
      FrameLayout commonFeedbackContainer = (FrameLayout) rootView.findViewById(id);
      if (commonFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.fl_common_team;
      FrameLayout commonTeamContainer = (FrameLayout) rootView.findViewById(id);
      if (commonTeamContainer == null) {
        break missingId;
      }

      id = R.id.fl_honor_container;
      FrameLayout honorContainer = (FrameLayout) rootView.findViewById(id);
      if (honorContainer == null) {
        break missingId;
      }

      id = R.id.fl_keeper_container;
      FrameLayout keeperContainer = (FrameLayout) rootView.findViewById(id);
      if (keeperContainer == null) {
        break missingId;
      }

      id = R.id.fl_life_banner_container;
      FrameLayout flLifeBannerContainer = (FrameLayout) rootView.findViewById(id);
      if (flLifeBannerContainer == null) {
        break missingId;
      }

      id = R.id.fl_life_menu_container;
      FrameLayout flLifeMenuContainer = (FrameLayout) rootView.findViewById(id);
      if (flLifeMenuContainer == null) {
        break missingId;
      }

      id = R.id.fl_news_container;
      FrameLayout flNewsContainer = (FrameLayout) rootView.findViewById(id);
      if (flNewsContainer == null) {
        break missingId;
      }

      id = R.id.fl_notice_container;
      FrameLayout noticeContainer = (FrameLayout) rootView.findViewById(id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView mainIcon = (ImageView) rootView.findViewById(id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.iv_notice_more;
      ImageView noticeMoreIcon = (ImageView) rootView.findViewById(id);
      if (noticeMoreIcon == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout header = (LinearLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_statistics_container;
      LinearLayout llStatisticsContainer = (LinearLayout) rootView.findViewById(id);
      if (llStatisticsContainer == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = (MarqueeView) rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rv_keeper;
      RecyclerView keeperList = (RecyclerView) rootView.findViewById(id);
      if (keeperList == null) {
        break missingId;
      }

      id = R.id.rv_life_menu;
      RecyclerView lifeMenuList = (RecyclerView) rootView.findViewById(id);
      if (lifeMenuList == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView newsList = (RecyclerView) rootView.findViewById(id);
      if (newsList == null) {
        break missingId;
      }

      // No lookup is optional, so a layout that lacks any one of these IDs cannot be bound at all.
      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_car_count;
      TextView tvCarCount = (TextView) rootView.findViewById(id);
      if (tvCarCount == null) {
        break missingId;
      }

      id = R.id.tv_honor_more;
      TextView honorMoreText = (TextView) rootView.findViewById(id);
      if (honorMoreText == null) {
        break missingId;
      }

      id = R.id.tv_keeper_more;
      TextView keeperMoreText = (TextView) rootView.findViewById(id);
      if (keeperMoreText == null) {
        break missingId;
      }

      id = R.id.tv_news_more;
      TextView newsMoreText = (TextView) rootView.findViewById(id);
      if (newsMoreText == null) {
        break missingId;
      }

      id = R.id.tv_party_member_count;
      TextView tvPartyMemberCount = (TextView) rootView.findViewById(id);
      if (tvPartyMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_people_count;
      TextView tvPeopleCount = (TextView) rootView.findViewById(id);
      if (tvPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_punit_count;
      TextView tvPunitCount = (TextView) rootView.findViewById(id);
      if (tvPunitCount == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all 37 views were found and are non-null.
      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // FrameLayout.
      return new CommunityActivityMainBinding((FrameLayout) rootView, honorBanner, lifeBanner,
          cvCommonService, cvKeeper, lifeCard, lifeBannerCard, newsCard, statisticsCard, commonCustomerContainer,
          commonDisputeContainer, commonFeedbackContainer, commonTeamContainer, honorContainer, keeperContainer,
          flLifeBannerContainer, flLifeMenuContainer, flNewsContainer, noticeContainer, closeIcon,
          mainIcon, noticeMoreIcon, header, llStatisticsContainer, marqueeView, keeperList, lifeMenuList,
          newsList, scrollView, refreshLayout, tvCarCount, honorMoreText, keeperMoreText, newsMoreText,
          tvPartyMemberCount, tvPeopleCount, tvPunitCount, titleText);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // form, so a missing srl_main is reported with a name ending in id/srl_main.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception needs no try block in callers, and a layout without a required view
    // fails here at bind time rather than later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
