/*
 * Click handler that TakeStairsPresenter.showTimeoutDialog passes to its dialog: each click shows
 * the take_stairs_help string resource as a toast through the presenter's bound TakeStairsView.
 */
package com.eltenor.owner.module.stairs;

import android.view.View;

import com.eltenor.owner.R;

class HelpClickListener implements View.OnClickListener {
    final TakeStairsPresenter presenter;

    HelpClickListener(TakeStairsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        ((TakeStairsView) presenter.value).showToast(presenter.activity.getResources().getString(R.string.take_stairs_help));
    }
}
