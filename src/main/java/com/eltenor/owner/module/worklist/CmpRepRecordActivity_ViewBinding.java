/*
 * Fills CmpRepRecordActivity's two ButterKnife fields from a root view and clears them on unbind.
 * findRequiredViewAsType throws if an id is missing or has the wrong view type, and the quoted
 * field name goes into the message.
 */
package com.eltenor.owner.module.worklist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class CmpRepRecordActivity_ViewBinding implements Unbinder {
  private CmpRepRecordActivity target;

  @UiThread
  public CmpRepRecordActivity_ViewBinding(CmpRepRecordActivity target, View source) {
    this.target = target;

    target.cmprepair_rcv = Utils.findRequiredViewAsType(source, R.id.cmprepair_rcv, "field 'cmprepair_rcv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmpRepRecordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmprepair_rcv = null;
    target.mRefreshLayout = null;
  }
}
