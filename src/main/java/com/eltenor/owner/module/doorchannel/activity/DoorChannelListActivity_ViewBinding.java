/*
 * Binds DoorChannelListActivity's view fields from a source view and sends clicks on the commit
 * button and the select-all row to its onViewClicked. It keeps the two clickable views so unbind
 * can detach their listeners and clear every field it set.
 */
package com.eltenor.owner.module.doorchannel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Assigns the activity's list, refresh, select-all and commit views from its content view, sends
 * clicks on select-all and commit to onViewClicked, and clears them on unbind.
 */
public class DoorChannelListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this doubles as the flag that blocks a second unbind.
   */
  private DoorChannelListActivity target;

  private View viewAllCheck;

  private View viewCommit;

  @UiThread
  public DoorChannelListActivity_ViewBinding(final DoorChannelListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivAllCheck = Utils.findRequiredViewAsType(source, R.id.ivAllCheck, "field 'ivAllCheck'", ImageView.class);
    target.tvAllCheck = Utils.findRequiredViewAsType(source, R.id.tvAllCheck, "field 'tvAllCheck'", TextView.class);
    // Looked up once as a plain View so the same instance serves as the field, the listener host
    // and viewCommit.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    viewCommit = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous debounced
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select-all row has no field on the activity; only this binding holds it, so its listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.llAllCheck, "method 'onViewClicked'");
    viewAllCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorChannelListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.ivAllCheck = null;
    target.tvAllCheck = null;
    target.btnCommit = null;

    // Detaching the listeners drops their references to the activity before the views are
    // released.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewAllCheck.setOnClickListener(null);
    viewAllCheck = null;
  }
}
