/*
 * Loading-state page shown while call data initializes. It supplies the init-loading layout and
 * returns true for every reload event, with no view setup of its own.
 */
package com.eltenor.owner.platform.call.rh.load;

import android.content.Context;
import android.view.View;

import com.eltenor.owner.platform.call.rh.R;
import com.meltevel.community.common.loading.callback.Callback;

public class CallRhInitLoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.call_data_init_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View root) {
        return true;
    }
}
