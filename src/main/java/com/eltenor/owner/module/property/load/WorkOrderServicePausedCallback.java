package com.eltenor.owner.module.property.load;

import android.content.Context;
import android.view.View;

import com.eltenor.owner.R;
import com.meltevel.community.common.loading.callback.Callback;

/**
 * Shown instead of the work order form while the property has paused the service: the pause
 * time, a note and a call button, filled in by the form.
 */
public class WorkOrderServicePausedCallback extends Callback {

    @Override
    protected int getLayoutId() {
        return R.layout.workorder_service_paused_view;
    }

    @Override
    protected boolean onReload(Context context, View view) {
        return true;
    }
}
