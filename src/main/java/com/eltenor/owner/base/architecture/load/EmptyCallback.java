/*
 * Supplies the data_empty_view layout as a loading-state callback and overrides onReload to return
 * true, while ErrorCallback leaves onReload to the base class.
 */
package com.eltenor.owner.base.architecture.load;

import android.content.Context;
import android.view.View;

import com.eltenor.owner.base.architecture.R;
import com.meltevel.community.common.loading.callback.Callback;

public class EmptyCallback extends Callback {

    @Override
    protected int getLayoutId() {
        return R.layout.data_empty_view;
    }
    @Override
    protected boolean onReload(Context context, View view) {
        return true;
    }
}
