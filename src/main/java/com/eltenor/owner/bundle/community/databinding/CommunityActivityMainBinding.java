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
 * Holds every view of community_activity_main that callers use, looked up once in bind. All of
 * them are required, so a layout variant that leaves out any one of these IDs cannot be bound at
 * all.
 */
public final class CommunityActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field is non-null after construction, because bind checks every lookup before calling the
   * constructor.
   */
  @NonNull
  public final BannerViewPager bvpHonor;

  @NonNull
  public final BannerViewPager bvpLife;

  @NonNull
  public final ShadowFrameLayout cvCommonService;

  @NonNull
  public final ShadowFrameLayout cvKeeper;

  @NonNull
  public final ShadowFrameLayout cvLife;

  @NonNull
  public final ShadowFrameLayout cvLifeBanner;

  @NonNull
  public final ShadowFrameLayout cvNews;

  @NonNull
  public final ShadowFrameLayout cvStatistics;

  @NonNull
  public final FrameLayout flCommonCustomer;

  @NonNull
  public final FrameLayout flCommonDispute;

  @NonNull
  public final FrameLayout flCommonFeedback;

  @NonNull
  public final FrameLayout flCommonTeam;

  @NonNull
  public final FrameLayout flHonorContainer;

  @NonNull
  public final FrameLayout flKeeperContainer;

  @NonNull
  public final FrameLayout flLifeBannerContainer;

  @NonNull
  public final FrameLayout flLifeMenuContainer;

  @NonNull
  public final FrameLayout flNewsContainer;

  @NonNull
  public final FrameLayout flNoticeContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivNoticeMore;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llStatisticsContainer;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView rvKeeper;

  @NonNull
  public final RecyclerView rvLifeMenu;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from R.id.srl_main, the same ID name the list screens use. Lookups are scoped to this
   * root, so the shared name does not clash.
   */
  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TextView tvCarCount;

  @NonNull
  public final TextView tvHonorMore;

  @NonNull
  public final TextView tvKeeperMore;

  @NonNull
  public final TextView tvNewsMore;

  @NonNull
  public final TextView tvPartyMemberCount;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final TextView tvPunitCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private CommunityActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bvpHonor, @NonNull BannerViewPager bvpLife,
      @NonNull ShadowFrameLayout cvCommonService, @NonNull ShadowFrameLayout cvKeeper,
      @NonNull ShadowFrameLayout cvLife, @NonNull ShadowFrameLayout cvLifeBanner,
      @NonNull ShadowFrameLayout cvNews, @NonNull ShadowFrameLayout cvStatistics,
      @NonNull FrameLayout flCommonCustomer, @NonNull FrameLayout flCommonDispute,
      @NonNull FrameLayout flCommonFeedback, @NonNull FrameLayout flCommonTeam,
      @NonNull FrameLayout flHonorContainer, @NonNull FrameLayout flKeeperContainer,
      @NonNull FrameLayout flLifeBannerContainer, @NonNull FrameLayout flLifeMenuContainer,
      @NonNull FrameLayout flNewsContainer, @NonNull FrameLayout flNoticeContainer,
      @NonNull ImageView ivClose, @NonNull ImageView ivMain, @NonNull ImageView ivNoticeMore,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llStatisticsContainer,
      @NonNull MarqueeView marqueeView, @NonNull RecyclerView rvKeeper,
      @NonNull RecyclerView rvLifeMenu, @NonNull RecyclerView rvNews,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout srlMain,
      @NonNull TextView tvCarCount, @NonNull TextView tvHonorMore, @NonNull TextView tvKeeperMore,
      @NonNull TextView tvNewsMore, @NonNull TextView tvPartyMemberCount,
      @NonNull TextView tvPeopleCount, @NonNull TextView tvPunitCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bvpHonor = bvpHonor;
    this.bvpLife = bvpLife;
    this.cvCommonService = cvCommonService;
    this.cvKeeper = cvKeeper;
    this.cvLife = cvLife;
    this.cvLifeBanner = cvLifeBanner;
    this.cvNews = cvNews;
    this.cvStatistics = cvStatistics;
    this.flCommonCustomer = flCommonCustomer;
    this.flCommonDispute = flCommonDispute;
    this.flCommonFeedback = flCommonFeedback;
    this.flCommonTeam = flCommonTeam;
    this.flHonorContainer = flHonorContainer;
    this.flKeeperContainer = flKeeperContainer;
    this.flLifeBannerContainer = flLifeBannerContainer;
    this.flLifeMenuContainer = flLifeMenuContainer;
    this.flNewsContainer = flNewsContainer;
    this.flNoticeContainer = flNoticeContainer;
    this.ivClose = ivClose;
    this.ivMain = ivMain;
    this.ivNoticeMore = ivNoticeMore;
    this.llHeader = llHeader;
    this.llStatisticsContainer = llStatisticsContainer;
    this.marqueeView = marqueeView;
    this.rvKeeper = rvKeeper;
    this.rvLifeMenu = rvLifeMenu;
    this.rvNews = rvNews;
    this.scrollView = scrollView;
    this.srlMain = srlMain;
    this.tvCarCount = tvCarCount;
    this.tvHonorMore = tvHonorMore;
    this.tvKeeperMore = tvKeeperMore;
    this.tvNewsMore = tvNewsMore;
    this.tvPartyMemberCount = tvPartyMemberCount;
    this.tvPeopleCount = tvPeopleCount;
    this.tvPunitCount = tvPunitCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is the FrameLayout itself, not one of the fields above. Detaching it removes every
    // bound view together.
    return rootView;
  }

  @NonNull
  public static CommunityActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, because passing true would make inflate return the
    // parent rather than the new root. Layout params still come from the parent when one is given.
    View root = inflater.inflate(R.layout.community_activity_main, parent, false);
    // A true flag with a null parent throws NullPointerException, since there is nothing to add
    // the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityMainBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // Only the first missing view is reported, even if several are absent.
    int id;
    missingId: {
      // Lookups run in field-name order and stop at the first miss. Reordering them changes which
      // ID the error message names, but not whether binding succeeds.
      id = R.id.bvp_honor;
      // findViewById checks rootView and its descendants. If the layout repeats an ID, whichever
      // match the search reaches first is bound.
      BannerViewPager bvpHonor = (BannerViewPager) rootView.findViewById(id);
      if (bvpHonor == null) {
        break missingId;
      }

      id = R.id.bvp_life;
      BannerViewPager bvpLife = (BannerViewPager) rootView.findViewById(id);
      if (bvpLife == null) {
        break missingId;
      }

      id = R.id.cv_common_service;
      // A view with the right ID but a different class throws ClassCastException here instead of
      // reaching the missing-ID message.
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
      ShadowFrameLayout cvLife = (ShadowFrameLayout) rootView.findViewById(id);
      if (cvLife == null) {
        break missingId;
      }

      id = R.id.cv_life_banner;
      ShadowFrameLayout cvLifeBanner = (ShadowFrameLayout) rootView.findViewById(id);
      if (cvLifeBanner == null) {
        break missingId;
      }

      id = R.id.cv_news;
      ShadowFrameLayout cvNews = (ShadowFrameLayout) rootView.findViewById(id);
      if (cvNews == null) {
        break missingId;
      }

      id = R.id.cv_statistics;
      ShadowFrameLayout cvStatistics = (ShadowFrameLayout) rootView.findViewById(id);
      if (cvStatistics == null) {
        break missingId;
      }

      id = R.id.fl_common_customer;
      FrameLayout flCommonCustomer = (FrameLayout) rootView.findViewById(id);
      if (flCommonCustomer == null) {
        break missingId;
      }

      id = R.id.fl_common_dispute;
      FrameLayout flCommonDispute = (FrameLayout) rootView.findViewById(id);
      if (flCommonDispute == null) {
        break missingId;
      }

      id = R.id.fl_common_feedback;
      FrameLayout flCommonFeedback = (FrameLayout) rootView.findViewById(id);
      if (flCommonFeedback == null) {
        break missingId;
      }

      id = R.id.fl_common_team;
      FrameLayout flCommonTeam = (FrameLayout) rootView.findViewById(id);
      if (flCommonTeam == null) {
        break missingId;
      }

      id = R.id.fl_honor_container;
      FrameLayout flHonorContainer = (FrameLayout) rootView.findViewById(id);
      if (flHonorContainer == null) {
        break missingId;
      }

      id = R.id.fl_keeper_container;
      FrameLayout flKeeperContainer = (FrameLayout) rootView.findViewById(id);
      if (flKeeperContainer == null) {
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
      FrameLayout flNoticeContainer = (FrameLayout) rootView.findViewById(id);
      if (flNoticeContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = (ImageView) rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_notice_more;
      ImageView ivNoticeMore = (ImageView) rootView.findViewById(id);
      if (ivNoticeMore == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_statistics_container;
      LinearLayout llStatisticsContainer = (LinearLayout) rootView.findViewById(id);
      if (llStatisticsContainer == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      // MarqueeView must be the exact class or a subclass declared under this ID, or the cast
      // fails.
      MarqueeView marqueeView = (MarqueeView) rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rv_keeper;
      RecyclerView rvKeeper = (RecyclerView) rootView.findViewById(id);
      if (rvKeeper == null) {
        break missingId;
      }

      id = R.id.rv_life_menu;
      RecyclerView rvLifeMenu = (RecyclerView) rootView.findViewById(id);
      if (rvLifeMenu == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView rvNews = (RecyclerView) rootView.findViewById(id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout srlMain = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.tv_car_count;
      TextView tvCarCount = (TextView) rootView.findViewById(id);
      if (tvCarCount == null) {
        break missingId;
      }

      id = R.id.tv_honor_more;
      TextView tvHonorMore = (TextView) rootView.findViewById(id);
      if (tvHonorMore == null) {
        break missingId;
      }

      id = R.id.tv_keeper_more;
      TextView tvKeeperMore = (TextView) rootView.findViewById(id);
      if (tvKeeperMore == null) {
        break missingId;
      }

      id = R.id.tv_news_more;
      TextView tvNewsMore = (TextView) rootView.findViewById(id);
      if (tvNewsMore == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout. The order of
      // arguments must match the constructor's parameter order.
      return new CommunityActivityMainBinding((FrameLayout) rootView, bvpHonor, bvpLife,
          cvCommonService, cvKeeper, cvLife, cvLifeBanner, cvNews, cvStatistics, flCommonCustomer,
          flCommonDispute, flCommonFeedback, flCommonTeam, flHonorContainer, flKeeperContainer,
          flLifeBannerContainer, flLifeMenuContainer, flNewsContainer, flNoticeContainer, ivClose,
          ivMain, ivNoticeMore, llHeader, llStatisticsContainer, marqueeView, rvKeeper, rvLifeMenu,
          rvNews, scrollView, srlMain, tvCarCount, tvHonorMore, tvKeeperMore, tvNewsMore,
          tvPartyMemberCount, tvPeopleCount, tvPunitCount, tvTitle);
    }
    // The resource name comes back in package:id/name form, so the message shows the full ID
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure; the caller receives an unchecked NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
