/*
 * Help handler for the dialog TimeoutCallback shows. Each click reaches through the callback to
 * its presenter and toasts the take_stairs_help string on the bound view.
 */
package com.eltenor.owner.module.stairs;

import android.view.View;

import com.eltenor.owner.R;

class TimeoutHelpClickListener implements View.OnClickListener {
    final TimeoutCallback timeoutCallback;
    TimeoutHelpClickListener(TimeoutCallback timeoutCallback) {
        this.timeoutCallback = timeoutCallback;
    }

    @Override
    public void onClick(View v) {
        ((TakeStairsView) timeoutCallback.presenter.value).showToast(timeoutCallback.presenter.activity.getResources().getString(R.string.take_stairs_help));
    }
}
