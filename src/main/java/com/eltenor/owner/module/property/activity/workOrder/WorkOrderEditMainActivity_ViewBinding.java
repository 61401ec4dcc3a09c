/*
 * Fills the activity's tab layout and view pager fields from the layout and clears them on unbind.
 * Both ids are required, and findRequiredViewAsType also checks that each view is a SmartTabLayout
 * or a ViewPager.
 */
package com.eltenor.owner.module.property.activity.workOrder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class WorkOrderEditMainActivity_ViewBinding implements Unbinder {
  private WorkOrderEditMainActivity target;

  @UiThread
  public WorkOrderEditMainActivity_ViewBinding(WorkOrderEditMainActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderEditMainActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
