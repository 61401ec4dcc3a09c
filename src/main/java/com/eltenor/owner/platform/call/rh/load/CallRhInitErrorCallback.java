/*
 * Loading-state page shown when call data initialization fails. It inflates the init-error layout
 * and adds a pressed effect to the close view found in it. It returns true for every reload event.
 */
package com.eltenor.owner.platform.call.rh.load;

import android.content.Context;
import android.view.View;

import com.eltenor.owner.platform.call.rh.R;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.util.ViewUtils;

public class CallRhInitErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.call_data_init_error;
    }

    @Override
    protected void onViewCreate(Context context, View root) {
        super.onViewCreate(context, root);

        View tvClose = root.findViewById(R.id.tv_close);

        ViewUtils.applyPressedEffect(tvClose);
    }

    @Override
    protected boolean onReloadEvent(Context context, View root) {
        return true;
    }
}
