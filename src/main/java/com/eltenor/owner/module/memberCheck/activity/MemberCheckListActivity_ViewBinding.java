/*
 * Fills the list activity's recycler view and refresh layout fields from the inflated view tree,
 * and clears them again on unbind. The lookup throws if either id is missing from the layout, so
 * that layout must contain both views.
 */
package com.eltenor.owner.module.memberCheck.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MemberCheckListActivity_ViewBinding implements Unbinder {
  private MemberCheckListActivity target;

  @UiThread
  public MemberCheckListActivity_ViewBinding(MemberCheckListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCheckListActivity target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws; each binding
    // instance can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
