/*
 * Attaches the list and refresh layout annotated in PropFeeBillUnPaidActivity and detaches them
 * again. The constructor finds each required id in the source view and stores it in the activity.
 * unbind nulls both fields and the activity reference, so a second call throws
 * IllegalStateException.
 */
package com.eltenor.owner.module.pay.propfee.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @Description: Unbinder绑定对象
 */
public class PropFeeBillUnPaidActivity_ViewBinding implements Unbinder {
    private PropFeeBillUnPaidActivity activity;

    @UiThread
    public PropFeeBillUnPaidActivity_ViewBinding(PropFeeBillUnPaidActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws, naming the field, when the id is missing or of another type.
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropFeeBillUnPaidActivity activity = this.activity;
        // A cleared reference means unbind already ran once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mRecyclerView = null;
        activity.mRefreshLayout = null;
    }
}
