/*
 * Retry handler that TakeStairsPresenter.showTimeoutDialog passes to its dialog; it repeats the
 * presenter's last recorded attempt over the network.
 */
package com.eltenor.owner.module.stairs;

import android.view.View;

import com.eltenor.owner.dialog.DialogUtil;

class RetryClickListener implements View.OnClickListener {
    final TakeStairsPresenter presenter;

    RetryClickListener(TakeStairsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first. currentFloor, pendingTag and pendingFnum stay null until
        // an openLadder scan has matched a device or finished.
        DialogUtil.getInstance().dismissDialog();
        ((TakeStairsView) presenter.value).openFloorByNet(presenter.currentFloor, presenter.pendingTag, presenter.pendingFnum);
    }
}
