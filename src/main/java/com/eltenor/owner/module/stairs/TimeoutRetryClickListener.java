/*
 * Retry handler for the dialog TimeoutCallback shows. It closes the dialog and asks the view to
 * open by network with the floor, tag and number captured when the timeout was armed.
 */
package com.eltenor.owner.module.stairs;

import android.view.View;

import com.eltenor.owner.dialog.DialogUtil;

class TimeoutRetryClickListener implements View.OnClickListener {
    final TimeoutCallback timeoutCallback;
    TimeoutRetryClickListener(TimeoutCallback timeoutCallback) {
        this.timeoutCallback = timeoutCallback;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.getInstance().dismissDialog();
        // Cancels the timer but leaves the field set. The next startTimer still cancels and
        // replaces it.
        if (timeoutCallback.presenter.countDownTimer != null){
            timeoutCallback.presenter.countDownTimer.cancel();
        }
        ((TakeStairsView) timeoutCallback.presenter.value).
                openFloorByNet(timeoutCallback.floor, timeoutCallback.bleTag, timeoutCallback.fnum);

    }
}
