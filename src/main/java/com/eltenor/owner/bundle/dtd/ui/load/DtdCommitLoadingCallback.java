/*
 * Supplies the loading-state page shown while data is being committed, using the commit-loading
 * layout; onRetry returns true for any context and view.
 */
package com.eltenor.owner.bundle.dtd.ui.load;

import android.content.Context;
import android.view.View;

import com.eltenor.owner.bundle.dtd.R;
import com.meltevel.community.common.loading.callback.Callback;

public class DtdCommitLoadingCallback extends Callback {

    @Override
    protected int getLayoutId() {
        return R.layout.dtd_data_commit_loading;
    }

    @Override
    protected boolean onRetry(Context context, View view) {
        return true;
    }
}
