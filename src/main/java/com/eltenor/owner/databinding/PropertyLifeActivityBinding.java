/*
 * Gives typed access to the property_life_activity layout: a LinearLayout root holding a
 * BannerViewPager, an inner LinearLayout, a menu RecyclerView and a SmartRefreshLayout. inflate
 * creates the tree and delegates to bind. bind checks the four children in a fixed order and
 * throws on the first one absent. Only a fully resolved binding is ever returned.
 */
package com.eltenor.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class PropertyLifeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final LinearLayout lifeLayout;

  @NonNull
  public final RecyclerView lifeMenuRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private PropertyLifeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull LinearLayout lifeLayout,
      @NonNull RecyclerView lifeMenuRecycler, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.lifeLayout = lifeLayout;
    this.lifeMenuRecycler = lifeMenuRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyLifeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyLifeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent supplies layout params only, and the view is added
    // below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.property_life_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyLifeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Order is banner, lifeLayout, menu recycler, refreshLayout. For example, if the first two
    // exist but life_menu_recycler does not, id is R.id.life_menu_recycler at the break, the
    // message names it, and refreshLayout is never searched.
    missingId: {
      id = R.id.life_banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      // lifeLayout is a child found by ID, unlike the root-as-item fields in the item bindings, so
      // it is a separate view from rootView.
      id = R.id.life_layout;
      LinearLayout lifeLayout = rootView.findViewById(id);
      if (lifeLayout == null) {
        break missingId;
      }

      id = R.id.life_menu_recycler;
      RecyclerView lifeMenuRecycler = rootView.findViewById(id);
      if (lifeMenuRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new PropertyLifeActivityBinding((LinearLayout) rootView, bannerView, lifeLayout,
          lifeMenuRecycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
