/*
 * Finds the activity's list and refresh views under the given root view by id and stores them in
 * its fields. unbind sets those fields back to null and may run only once per binding; a second
 * call throws IllegalStateException.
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

public class JobListActivity_ViewBinding implements Unbinder {
    private JobListActivity target;

    @UiThread
    public JobListActivity_ViewBinding(JobListActivity target, View source) {
        this.target = target;

        target.rec_v = Utils.findRequiredViewAsType(source, R.id.rec_v, "field 'rec_v'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes the check above fail on any later unbind.
        this.target = null;

        target.rec_v = null;
        target.mRefreshLayout = null;
    }
}
