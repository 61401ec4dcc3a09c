/*
 * Selects today as the order day and updates both radio icons; buildTimeRange later turns this
 * into today's full time span.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.base.bean.em.dtd.DtdTimeType;

class SelectTodayListener implements View.OnClickListener {
    final DtdTakeAwayActivity activity;

    SelectTodayListener(DtdTakeAwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.timeType = DtdTimeType.Today;
        activity.refreshTimeTypeView();
    }
}
