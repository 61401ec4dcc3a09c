package com.eltenor.owner.module.notice.activity;

import android.view.View;

// Reloads the notice list after a network error; repeated clicks are throttled by the click aspect.
class ClickThrottleListener implements View.OnClickListener {
    final NoticeActivity activity;
    ClickThrottleListener( NoticeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onShowProgress("");
        // The page only advances on success, so a retry requests the same page again.
        activity.presenter.loadNotices(activity.type, activity.page);
    }
}
