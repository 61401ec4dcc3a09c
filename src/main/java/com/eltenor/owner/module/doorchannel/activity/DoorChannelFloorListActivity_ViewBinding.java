/*
 * Fills the list activity's recycler view and refresh layout fields from its root view and clears
 * them again on unbind.
 */
package com.eltenor.owner.module.doorchannel.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DoorChannelFloorListActivity_ViewBinding implements Unbinder {
  private DoorChannelFloorListActivity target;

  @UiThread
  public DoorChannelFloorListActivity_ViewBinding(DoorChannelFloorListActivity target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a wrong view type throws at bind time instead of
    // leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorChannelFloorListActivity target = this.target;
    // Unbinding a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
