/*
 * Attaches the three views annotated in PropFeeBillOnlinePayActivity and detaches them again. The
 * constructor looks each id up in the given source view and writes it into the activity's fields.
 * unbind nulls those fields and drops the activity reference, so a second call throws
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
import com.eltenor.owner.view.MarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @Description: Unbinder绑定对象
 */
public class PropFeeBillOnlinePayActivity_ViewBinding implements Unbinder {
    private PropFeeBillOnlinePayActivity activity;

    @UiThread
    public PropFeeBillOnlinePayActivity_ViewBinding(PropFeeBillOnlinePayActivity activity, View source) {
        this.activity = activity;
        // Each lookup is required and typed, and the text names the field for the error raised
        // when the id is missing or has another type.
        activity.mvNotice = Utils.findRequiredViewAsType(source, R.id.mvNotice, "field 'mvNotice'", MarqueeView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropFeeBillOnlinePayActivity activity = this.activity;
        // A cleared activity reference means unbind already ran.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later unbind fails at the check
        // above.
        this.activity = null;
        activity.mvNotice = null;
        activity.mRecyclerView = null;
        activity.mRefreshLayout = null;
    }
}
