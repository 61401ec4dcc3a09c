/*
 * Gives callers typed references to the 35 child views of the main_home_fragment layout plus its
 * ConstraintLayout root. inflate builds the tree from that layout and passes it to bind, which
 * looks each view up by id in a fixed order, stops at the first one it cannot find and throws with
 * that id's resource name. When every lookup succeeds, bind hands all the references to the
 * private constructor in the same order. Because the constructor is reached only after every
 * lookup succeeds, every public field of a binding is non-null and final for its lifetime.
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
import com.eltenor.owner.base.widget.shadow.ShadowFrameLayout;
import com.eltenor.owner.view.MainBannerBgArcView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class MainHomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.bvp_main, while brAdvertising is bound to R.id.bvp_property; both are
   * BannerViewPager, so only the id used in bind tells them apart.
   */
  @NonNull
  public final BannerViewPager homeBanner;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final BannerViewPager brAdvertising;

  @NonNull
  public final ShadowFrameLayout cardMenu;

  /**
   * Holds the ShadowFrameLayout found at R.id.card_notice.
   */
  @NonNull
  public final ShadowFrameLayout llAnnouncementList;

  /**
   * rlServiceVote, rlServiceRecord, rlServiceSurvey and rlServiceNews come from R.id.cl_evaluate,
   * cl_event, cl_question and cl_recommend in that order, and llToolbar comes from R.id.cl_header.
   */
  @NonNull
  public final ConstraintLayout rlServiceVote;

  @NonNull
  public final ConstraintLayout rlServiceRecord;

  @NonNull
  public final ConstraintLayout llToolbar;

  @NonNull
  public final ConstraintLayout rlServiceSurvey;

  @NonNull
  public final ConstraintLayout rlServiceNews;

  @NonNull
  public final FrameLayout llMainTop;

  /**
   * leftArrIv comes from R.id.iv_current_punit_arrow and ivVisitor from
   * R.id.iv_current_punit_label.
   */
  @NonNull
  public final ImageView leftArrIv;

  @NonNull
  public final ImageView ivVisitor;

  @NonNull
  public final ImageView ivServicePhone;

  @NonNull
  public final RoundedImageView errandIv;

  /**
   * Comes from R.id.ll_bc_container, the same id stem as rvPropertyNotice (rv_bc) and
   * tvPropertyNoticeMore (tv_bc_more).
   */
  @NonNull
  public final LinearLayout llPropertyNotice;

  @NonNull
  public final LinearLayout llPunit;

  /**
   * Typed as ConstraintLayout under R.id.ll_event_container; if the layout declares another class
   * there, bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout lvService;

  @NonNull
  public final LinearLayout llFwzContainer;

  /**
   * Comes from R.id.ll_pl_container, the same id stem as rvEmptyCarLotNotice (rv_pl) and
   * tvEmptyCarLotNoticeMore (tv_pl_more).
   */
  @NonNull
  public final LinearLayout llEmptyCarLotNotice;

  @NonNull
  public final MarqueeView announcementMv;

  @NonNull
  public final RecyclerView rvPropertyNotice;

  /**
   * The RecyclerView at R.id.rv_goods.
   */
  @NonNull
  public final RecyclerView rvZhyx;

  /**
   * The RecyclerView at R.id.rv_menu; the dialog binding uses the same id without any clash
   * because each bind searches only the root it is given.
   */
  @NonNull
  public final RecyclerView llChannelMenu;

  @NonNull
  public final RecyclerView rvEmptyCarLotNotice;

  @NonNull
  public final NestedScrollView nsvMainContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPropertyNoticeMore;

  /**
   * The TextView at R.id.tv_current_punit_title.
   */
  @NonNull
  public final TextView llPunitLabel;

  @NonNull
  public final TextView tvEvaluateLabel;

  @NonNull
  public final TextView tvEventLabel;

  @NonNull
  public final TextView tvEmptyCarLotNoticeMore;

  @NonNull
  public final TextView tvQuestionLabel;

  @NonNull
  public final TextView tvRecommendLabel;

  @NonNull
  public final MainBannerBgArcView bannerColorView;

  /**
   * Parameter order matches both the field list and the lookup order in bind. Several parameters
   * share a type (seven TextView, four RecyclerView, six ConstraintLayout children plus the root),
   * so a swapped argument still compiles but binds the wrong view. Field, parameter, assignment,
   * lookup and call must therefore change together.
   */
  private MainHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager homeBanner, @NonNull IndicatorView indicatorView,
      @NonNull BannerViewPager brAdvertising, @NonNull ShadowFrameLayout cardMenu,
      @NonNull ShadowFrameLayout llAnnouncementList, @NonNull ConstraintLayout rlServiceVote,
      @NonNull ConstraintLayout rlServiceRecord, @NonNull ConstraintLayout llToolbar,
      @NonNull ConstraintLayout rlServiceSurvey, @NonNull ConstraintLayout rlServiceNews,
      @NonNull FrameLayout llMainTop, @NonNull ImageView leftArrIv,
      @NonNull ImageView ivVisitor, @NonNull ImageView ivServicePhone,
      @NonNull RoundedImageView errandIv, @NonNull LinearLayout llPropertyNotice,
      @NonNull LinearLayout llPunit, @NonNull ConstraintLayout lvService,
      @NonNull LinearLayout llFwzContainer, @NonNull LinearLayout llEmptyCarLotNotice,
      @NonNull MarqueeView announcementMv, @NonNull RecyclerView rvPropertyNotice, @NonNull RecyclerView rvZhyx,
      @NonNull RecyclerView llChannelMenu, @NonNull RecyclerView rvEmptyCarLotNotice, @NonNull NestedScrollView nsvMainContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvPropertyNoticeMore,
      @NonNull TextView llPunitLabel, @NonNull TextView tvEvaluateLabel,
      @NonNull TextView tvEventLabel, @NonNull TextView tvEmptyCarLotNoticeMore, @NonNull TextView tvQuestionLabel,
      @NonNull TextView tvRecommendLabel, @NonNull MainBannerBgArcView bannerColorView) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
    this.indicatorView = indicatorView;
    this.brAdvertising = brAdvertising;
    this.cardMenu = cardMenu;
    this.llAnnouncementList = llAnnouncementList;
    this.rlServiceVote = rlServiceVote;
    this.rlServiceRecord = rlServiceRecord;
    this.llToolbar = llToolbar;
    this.rlServiceSurvey = rlServiceSurvey;
    this.rlServiceNews = rlServiceNews;
    this.llMainTop = llMainTop;
    this.leftArrIv = leftArrIv;
    this.ivVisitor = ivVisitor;
    this.ivServicePhone = ivServicePhone;
    this.errandIv = errandIv;
    this.llPropertyNotice = llPropertyNotice;
    this.llPunit = llPunit;
    this.lvService = lvService;
    this.llFwzContainer = llFwzContainer;
    this.llEmptyCarLotNotice = llEmptyCarLotNotice;
    this.announcementMv = announcementMv;
    this.rvPropertyNotice = rvPropertyNotice;
    this.rvZhyx = rvZhyx;
    this.llChannelMenu = llChannelMenu;
    this.rvEmptyCarLotNotice = rvEmptyCarLotNotice;
    this.nsvMainContent = nsvMainContent;
    this.refreshLayout = refreshLayout;
    this.tvPropertyNoticeMore = tvPropertyNoticeMore;
    this.llPunitLabel = llPunitLabel;
    this.tvEvaluateLabel = tvEvaluateLabel;
    this.tvEventLabel = tvEventLabel;
    this.tvEmptyCarLotNoticeMore = tvEmptyCarLotNoticeMore;
    this.tvQuestionLabel = tvQuestionLabel;
    this.tvRecommendLabel = tvRecommendLabel;
    this.bannerColorView = bannerColorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching happens on the next
    // step only when asked; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in alphabetical order of id name, from bvp_main to v_main_banner, and that order
    // decides which id is reported when several are absent. For example, if both iv_dtd and rv_bc
    // are missing, the walk passes iv_customer_service and stops at iv_dtd, so the message names
    // iv_dtd and rv_bc is never looked up.
    missingId: {
      id = R.id.bvp_main;
      // findViewById is generic, so this assignment casts the result; a view of another class
      // under this id throws ClassCastException here before the null check is reached.
      BannerViewPager homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.bvp_main_indicator;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.bvp_property;
      BannerViewPager brAdvertising = rootView.findViewById(id);
      if (brAdvertising == null) {
        break missingId;
      }

      id = R.id.card_menu;
      ShadowFrameLayout cardMenu = rootView.findViewById(id);
      if (cardMenu == null) {
        break missingId;
      }

      id = R.id.card_notice;
      ShadowFrameLayout llAnnouncementList = rootView.findViewById(id);
      if (llAnnouncementList == null) {
        break missingId;
      }

      id = R.id.cl_evaluate;
      ConstraintLayout rlServiceVote = rootView.findViewById(id);
      if (rlServiceVote == null) {
        break missingId;
      }

      id = R.id.cl_event;
      ConstraintLayout rlServiceRecord = rootView.findViewById(id);
      if (rlServiceRecord == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.cl_question;
      ConstraintLayout rlServiceSurvey = rootView.findViewById(id);
      if (rlServiceSurvey == null) {
        break missingId;
      }

      id = R.id.cl_recommend;
      ConstraintLayout rlServiceNews = rootView.findViewById(id);
      if (rlServiceNews == null) {
        break missingId;
      }

      id = R.id.fl_notice_container;
      FrameLayout llMainTop = rootView.findViewById(id);
      if (llMainTop == null) {
        break missingId;
      }

      id = R.id.iv_current_punit_arrow;
      ImageView leftArrIv = rootView.findViewById(id);
      if (leftArrIv == null) {
        break missingId;
      }

      id = R.id.iv_current_punit_label;
      ImageView ivVisitor = rootView.findViewById(id);
      if (ivVisitor == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivServicePhone = rootView.findViewById(id);
      if (ivServicePhone == null) {
        break missingId;
      }

      id = R.id.iv_dtd;
      RoundedImageView errandIv = rootView.findViewById(id);
      if (errandIv == null) {
        break missingId;
      }

      id = R.id.ll_bc_container;
      LinearLayout llPropertyNotice = rootView.findViewById(id);
      if (llPropertyNotice == null) {
        break missingId;
      }

      id = R.id.ll_current_punit;
      LinearLayout llPunit = rootView.findViewById(id);
      if (llPunit == null) {
        break missingId;
      }

      id = R.id.ll_event_container;
      ConstraintLayout lvService = rootView.findViewById(id);
      if (lvService == null) {
        break missingId;
      }

      id = R.id.ll_fwz_container;
      LinearLayout llFwzContainer = rootView.findViewById(id);
      if (llFwzContainer == null) {
        break missingId;
      }

      id = R.id.ll_pl_container;
      LinearLayout llEmptyCarLotNotice = rootView.findViewById(id);
      if (llEmptyCarLotNotice == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView announcementMv = rootView.findViewById(id);
      if (announcementMv == null) {
        break missingId;
      }

      id = R.id.rv_bc;
      RecyclerView rvPropertyNotice = rootView.findViewById(id);
      if (rvPropertyNotice == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvZhyx = rootView.findViewById(id);
      if (rvZhyx == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView llChannelMenu = rootView.findViewById(id);
      if (llChannelMenu == null) {
        break missingId;
      }

      id = R.id.rv_pl;
      RecyclerView rvEmptyCarLotNotice = rootView.findViewById(id);
      if (rvEmptyCarLotNotice == null) {
        break missingId;
      }

      id = R.id.scroll_main;
      NestedScrollView nsvMainContent = rootView.findViewById(id);
      if (nsvMainContent == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bc_more;
      TextView tvPropertyNoticeMore = rootView.findViewById(id);
      if (tvPropertyNoticeMore == null) {
        break missingId;
      }

      id = R.id.tv_current_punit_title;
      TextView llPunitLabel = rootView.findViewById(id);
      if (llPunitLabel == null) {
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
      TextView tvEmptyCarLotNoticeMore = rootView.findViewById(id);
      if (tvEmptyCarLotNoticeMore == null) {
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
      MainBannerBgArcView bannerColorView = rootView.findViewById(id);
      if (bannerColorView == null) {
        break missingId;
      }

      // Reached only after all 35 lookups succeed; the cast still requires the passed root itself
      // to be a ConstraintLayout.
      return new MainHomeFragmentBinding((ConstraintLayout) rootView, homeBanner, indicatorView,
          brAdvertising, cardMenu, llAnnouncementList, rlServiceVote, rlServiceRecord, llToolbar, rlServiceSurvey, rlServiceNews,
          llMainTop, leftArrIv, ivVisitor, ivServicePhone, errandIv,
          llPropertyNotice, llPunit, lvService, llFwzContainer, llEmptyCarLotNotice,
          announcementMv, rvPropertyNotice, rvZhyx, llChannelMenu, rvEmptyCarLotNotice, nsvMainContent, refreshLayout, tvPropertyNoticeMore,
          llPunitLabel, tvEvaluateLabel, tvEventLabel, tvEmptyCarLotNoticeMore, tvQuestionLabel,
          tvRecommendLabel, bannerColorView);
    }
    // Runs only after a break, with id still holding the failed lookup; getResourceName turns that
    // integer into its package:type/entry form, so the message shows the id's name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
