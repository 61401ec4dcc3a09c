/*
 * Submits the order only when validateOrder passes. A failing check shows its own toast, or the
 * agreement dialog, which submits by itself once the user agrees.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.bean.entity.dtd.DtdEditTimeRange;
import com.meltevel.community.common.util.StringUtils2;

import java.io.File;
import java.util.List;

class SubmitOrderListener implements View.OnClickListener {
    final DtdTakeAwayActivity activity;

    SubmitOrderListener(DtdTakeAwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.validateOrder()) {
            String description = activity.viewBinding.etRemark.getText().toString();
            // An empty remark falls back to the hint, which refreshServiceView sets from the
            // service name.
            if (StringUtils2.isEmpty(description)) {
                description = activity.viewBinding.etRemark.getHint().toString();
            }
            DtdEditTimeRange timeRange = activity.buildTimeRange();
            List<File> files = MediaUtils.toFiles(activity.photoAdapter.getData());
            // The day's bounds are sent in seconds, so their millisecond parts are dropped. The
            // adapter's photos are sent as files.
            activity.presenter.submitOrder(activity.receiveAddress, activity.site, activity.service.getId(), activity.rule.getId(), activity.count, timeRange.getBeginMillis() / 1000L, timeRange.getEndMillis() / 1000L, description, files);
        }
    }
}
