package com.eltenor.owner.module.lockcar;

import android.view.View;

// Reloads the car list; repeated clicks are throttled by the click aspect.
class ThrottledClickListener implements View.OnClickListener {
    /**
     * Each click shows progress and reloads the list from 0.
     */
    final LockCarActivity activity;

    ThrottledClickListener(LockCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onShowProgress("");
        activity.presenter.loadCarList(0);
    }
}
