/*
 * Supplies the data_error_view layout as a loading-state callback; onReload is not overridden, so
 * the base class decides reload handling.
 */
package com.eltenor.owner.base.architecture.load;

import com.eltenor.owner.base.architecture.R;
import com.meltevel.community.common.loading.callback.Callback;

public class ErrorCallback extends Callback {

    @Override
    protected int getLayoutId() {
        return R.layout.data_error_view;
    }
}
