/*
 * Binds OpenDoorRecordListActivity's refresh layout and RecyclerView fields to views found in a
 * source view, and clears them again on unbind. The constructor does the lookup and keeps the
 * activity, and unbind releases both the activity and its two view fields. unbind may run only
 * once.
 */
package com.eltenor.owner.module.door.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OpenDoorRecordListActivity_ViewBinding implements Unbinder {
  private OpenDoorRecordListActivity target;

  @UiThread
  public OpenDoorRecordListActivity_ViewBinding(OpenDoorRecordListActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so a layout without these ids fails here at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDoorRecordListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeat call meets the check above
    // instead of writing to the activity.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
