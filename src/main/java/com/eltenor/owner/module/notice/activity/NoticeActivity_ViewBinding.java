/*
 * Connects NoticeActivity's view fields to the views found by id in source, and clears them again
 * on unbind. The constructor looks up each required view and casts it to the field's declared
 * type. Butterknife's lookup fails when an id is absent. unbind works once: it nulls the target
 * reference and every bound field, and a second call throws.
 */
package com.eltenor.owner.module.notice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class NoticeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are live. Null marks them as cleared.
     */
    private NoticeActivity target;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
        this.target = target;

        // Each id must exist in source's hierarchy. The quoted field name is used in the lookup's
        // failure message.
        target.ctv = Utils.findRequiredViewAsType(source, R.id.ctv, "field 'ctv'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mNoDataText'", TextView.class);
        target.mNetworkErrorLayout = Utils.findRequiredViewAsType(source, R.id.layout_net_err, "field 'mNetworkErrorLayout'", LinearLayout.class);
        target.mReloadText = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'mReloadText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeActivity target = this.target;
        // Guards against a second unbind, because the target reference was already dropped by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding onto the views after unbind.
        target.ctv = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mNoDataText = null;
        target.mNetworkErrorLayout = null;
        target.mReloadText = null;
    }
}
