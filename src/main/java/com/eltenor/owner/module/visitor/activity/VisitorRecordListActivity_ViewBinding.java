/*
 * Fills VisitorRecordListActivity's two @BindView fields, the RecyclerView and the
 * SmartRefreshLayout, from the given source view by id. unbind nulls them again.
 */
package com.eltenor.owner.module.visitor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VisitorRecordListActivity_ViewBinding implements Unbinder {
    private VisitorRecordListActivity target;

    @UiThread
    public VisitorRecordListActivity_ViewBinding(VisitorRecordListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or of another type; the quoted field
        // name appears in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitorRecordListActivity target = this.target;
        // Clearing target first makes a second unbind call fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
