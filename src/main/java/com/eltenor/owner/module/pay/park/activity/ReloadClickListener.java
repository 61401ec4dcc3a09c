/*
 * On a click, queries the fee history again with 0 and shows the progress indicator.
 */
package com.eltenor.owner.module.pay.park.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final PFRecordActivity activity;

    ReloadClickListener(PFRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.queryHistory(0L);
        activity.onShowProgress("");
    }
}
