/*
 * Binds main_description_fragment, a screen built from a refresh layout, a nested scroll view, a
 * header, two banner pagers, shadowed card containers and two RecyclerViews, to typed fields.
 * inflate creates the tree detached, attaches it to a parent when asked, and passes the root to
 * bind. bind resolves every child by id and stops at the first one absent with a
 * NullPointerException naming that id. Otherwise it builds the binding with the root cast to
 * FrameLayout. The constructor only stores references, so each field is non-null and points into
 * the one tree the binding was built from.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.eltenor.owner.base.widget.shadow.ShadowFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainDescriptionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bvpHonor;

  /**
   * Found under id fl_community. Several fields drop the id's prefix this way: communityImage is
   * iv_community, honorContainer is fl_honor_container and honorMore is tv_honor_more.
   */
  @NonNull
  public final ShadowFrameLayout communityLayout;

  @NonNull
  public final RoundedImageView communityImage;

  @NonNull
  public final LinearLayout currentPropertyLayout;

  @NonNull
  public final TextView currentPropertyName;

  @NonNull
  public final TextView currentPunit;

  @NonNull
  public final ImageView currentPunitMoreImage;

  @NonNull
  public final RelativeLayout evaluateLayout;

  @NonNull
  public final FrameLayout honorContainer;

  @NonNull
  public final TextView honorMore;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Typed as ImageView here, while MainDescriptionFragmentSkeletonBinding types the view with the
   * same id, image_background, as a plain View.
   */
  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final BannerViewPager lifeBannerView;

  @NonNull
  public final ShadowFrameLayout lifeCard;

  @NonNull
  public final LinearLayout lifeContainerLayout;

  /**
   * bind sets no adapter or layout manager on this view or on newsRecycler; both are returned
   * exactly as the layout inflated them.
   */
  @NonNull
  public final RecyclerView lifeMenuRecycler;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ShadowFrameLayout newsCard;

  @NonNull
  public final FrameLayout newsContainerLayout;

  @NonNull
  public final TextView newsMore;

  @NonNull
  public final RecyclerView newsRecycler;

  /**
   * Bound to id v_new_evaluate with the widest type, View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View newEvaluate;

  @NonNull
  public final CircleImageView punitLogo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout serviceTeamLayout;

  /**
   * Parameter order follows the field declarations, not the lookup order in bind. A newly added
   * view must go in the same position here and in the call at the end of bind.
   */
  private MainDescriptionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bvpHonor, @NonNull ShadowFrameLayout communityLayout,
      @NonNull RoundedImageView communityImage, @NonNull LinearLayout currentPropertyLayout,
      @NonNull TextView currentPropertyName, @NonNull TextView currentPunit,
      @NonNull ImageView currentPunitMoreImage, @NonNull RelativeLayout evaluateLayout,
      @NonNull FrameLayout honorContainer, @NonNull TextView honorMore,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imageBackground,
      @NonNull BannerViewPager lifeBannerView, @NonNull ShadowFrameLayout lifeCard,
      @NonNull LinearLayout lifeContainerLayout, @NonNull RecyclerView lifeMenuRecycler,
      @NonNull FrameLayout mainContainer, @NonNull ShadowFrameLayout newsCard,
      @NonNull FrameLayout newsContainerLayout, @NonNull TextView newsMore,
      @NonNull RecyclerView newsRecycler, @NonNull View newEvaluate,
      @NonNull CircleImageView punitLogo, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout serviceTeamLayout) {
    this.rootView = rootView;
    this.bvpHonor = bvpHonor;
    this.communityLayout = communityLayout;
    this.communityImage = communityImage;
    this.currentPropertyLayout = currentPropertyLayout;
    this.currentPropertyName = currentPropertyName;
    this.currentPunit = currentPunit;
    this.currentPunitMoreImage = currentPunitMoreImage;
    this.evaluateLayout = evaluateLayout;
    this.honorContainer = honorContainer;
    this.honorMore = honorMore;
    this.headerLayout = headerLayout;
    this.imageBackground = imageBackground;
    this.lifeBannerView = lifeBannerView;
    this.lifeCard = lifeCard;
    this.lifeContainerLayout = lifeContainerLayout;
    this.lifeMenuRecycler = lifeMenuRecycler;
    this.mainContainer = mainContainer;
    this.newsCard = newsCard;
    this.newsContainerLayout = newsContainerLayout;
    this.newsMore = newsMore;
    this.newsRecycler = newsRecycler;
    this.newEvaluate = newEvaluate;
    this.punitLogo = punitLogo;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.serviceTeamLayout = serviceTeamLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_description_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDescriptionFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, from bvp_honor to v_new_evaluate, not in
      // field order. For example, if both fl_community and news_more are absent, the exception
      // names fl_community, because bind leaves the block at the first miss.
      id = R.id.bvp_honor;
      BannerViewPager bvpHonor = (BannerViewPager) rootView.findViewById(id);
      if (bvpHonor == null) {
        break missingId;
      }

      id = R.id.current_property_layout;
      LinearLayout currentPropertyLayout = (LinearLayout) rootView.findViewById(id);
      if (currentPropertyLayout == null) {
        break missingId;
      }

      id = R.id.current_property_name;
      TextView currentPropertyName = (TextView) rootView.findViewById(id);
      if (currentPropertyName == null) {
        break missingId;
      }

      id = R.id.current_punit;
      TextView currentPunit = (TextView) rootView.findViewById(id);
      if (currentPunit == null) {
        break missingId;
      }

      id = R.id.current_punit_more_image;
      ImageView currentPunitMoreImage = (ImageView) rootView.findViewById(id);
      if (currentPunitMoreImage == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      RelativeLayout evaluateLayout = (RelativeLayout) rootView.findViewById(id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.fl_community;
      // A view under fl_community that is not a ShadowFrameLayout throws ClassCastException here,
      // before the null check.
      ShadowFrameLayout communityLayout = (ShadowFrameLayout) rootView.findViewById(id);
      if (communityLayout == null) {
        break missingId;
      }

      id = R.id.fl_honor_container;
      FrameLayout honorContainer = (FrameLayout) rootView.findViewById(id);
      if (honorContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = (ImageView) rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.iv_community;
      RoundedImageView communityImage = (RoundedImageView) rootView.findViewById(id);
      if (communityImage == null) {
        break missingId;
      }

      id = R.id.life_banner_view;
      // This pager and bvpHonor come from distinct ids, life_banner_view and bvp_honor, so they
      // are separate BannerViewPager instances.
      BannerViewPager lifeBannerView = (BannerViewPager) rootView.findViewById(id);
      if (lifeBannerView == null) {
        break missingId;
      }

      id = R.id.life_card;
      ShadowFrameLayout lifeCard = (ShadowFrameLayout) rootView.findViewById(id);
      if (lifeCard == null) {
        break missingId;
      }

      id = R.id.life_container_layout;
      LinearLayout lifeContainerLayout = (LinearLayout) rootView.findViewById(id);
      if (lifeContainerLayout == null) {
        break missingId;
      }

      id = R.id.life_menu_recycler;
      RecyclerView lifeMenuRecycler = (RecyclerView) rootView.findViewById(id);
      if (lifeMenuRecycler == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = (FrameLayout) rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.news_card;
      ShadowFrameLayout newsCard = (ShadowFrameLayout) rootView.findViewById(id);
      if (newsCard == null) {
        break missingId;
      }

      id = R.id.news_container_layout;
      FrameLayout newsContainerLayout = (FrameLayout) rootView.findViewById(id);
      if (newsContainerLayout == null) {
        break missingId;
      }

      id = R.id.news_more;
      TextView newsMore = (TextView) rootView.findViewById(id);
      if (newsMore == null) {
        break missingId;
      }

      id = R.id.news_recycler;
      RecyclerView newsRecycler = (RecyclerView) rootView.findViewById(id);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.punit_logo;
      CircleImageView punitLogo = (CircleImageView) rootView.findViewById(id);
      if (punitLogo == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_team_layout;
      LinearLayout serviceTeamLayout = (LinearLayout) rootView.findViewById(id);
      if (serviceTeamLayout == null) {
        break missingId;
      }

      id = R.id.tv_honor_more;
      // Looked up second to last even though honorMore sits near the top of the fields, because
      // its id starts with tv_.
      TextView honorMore = (TextView) rootView.findViewById(id);
      if (honorMore == null) {
        break missingId;
      }

      id = R.id.v_new_evaluate;
      // No cast is applied, so any view class at v_new_evaluate is accepted and only absence
      // fails.
      View newEvaluate = rootView.findViewById(id);
      if (newEvaluate == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Swapping two of the same type,
      // such as currentPropertyName and currentPunit or newsCard and lifeCard, would still compile
      // but bind each field to the other view.
      return new MainDescriptionFragmentBinding((FrameLayout) rootView, bvpHonor, communityLayout,
          communityImage, currentPropertyLayout, currentPropertyName, currentPunit,
          currentPunitMoreImage, evaluateLayout, honorContainer, honorMore, headerLayout,
          imageBackground, lifeBannerView, lifeCard, lifeContainerLayout, lifeMenuRecycler,
          mainContainer, newsCard, newsContainerLayout, newsMore, newsRecycler, newEvaluate,
          punitLogo, refreshLayout, scrollView, serviceTeamLayout);
    }
    // The message uses the full resource name, for example com.eltenor.owner:id/news_recycler if
    // that RecyclerView is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
