/*
 * Connects the activity's two @BindView fields to views in a layout. The constructor looks up each
 * id in source and casts it to the field's type, and unbind sets the fields back to null. The
 * required lookups throw if an id is absent or has another type.
 */
package com.eltenor.owner.module.memberReg.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MemberRegListActivity_ViewBinding implements Unbinder {
    private MemberRegListActivity activity;

    @UiThread
    public MemberRegListActivity_ViewBinding(MemberRegListActivity activity, View source) {
        this.activity = activity;
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MemberRegListActivity target = this.activity;
        // The activity reference is set to null on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
