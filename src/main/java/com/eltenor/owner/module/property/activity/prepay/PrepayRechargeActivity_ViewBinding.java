/*
 * Binds the activity's recycler view, refresh layout and banner fields to the views with matching
 * ids under a given root view, and sets them back to null on unbind.
 */
package com.eltenor.owner.module.property.activity.prepay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public class PrepayRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private PrepayRechargeActivity target;

  @UiThread
  public PrepayRechargeActivity_ViewBinding(PrepayRechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these three views fails as soon as it is bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mHouseBannerView = Utils.findRequiredViewAsType(source, R.id.house_banner_view, "field 'mHouseBannerView'", BannerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepayRechargeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mHouseBannerView = null;
  }
}
