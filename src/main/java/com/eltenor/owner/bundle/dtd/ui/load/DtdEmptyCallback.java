/*
 * Supplies the empty-data page for the loading framework by returning the empty-view layout;
 * onRetry returns true for any context and view.
 */
package com.eltenor.owner.bundle.dtd.ui.load;

import android.content.Context;
import android.view.View;

import com.eltenor.owner.bundle.dtd.R;
import com.meltevel.community.common.loading.callback.Callback;

/**
 * 空数据处理
 */

public class DtdEmptyCallback extends Callback {
    @Override
    protected int getLayoutId() {
        return R.layout.dtd_view_empty;
    }

    @Override
    protected boolean onRetry(Context context, View view) {
        return true;
    }
}
