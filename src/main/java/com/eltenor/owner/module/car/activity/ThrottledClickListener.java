package com.eltenor.owner.module.car.activity;

import android.view.View;

/**
 * Reloads the car list; repeated clicks are throttled by the click aspect woven in at build time.
 */
class ThrottledClickListener implements View.OnClickListener {

    /**
     * Its presenter is read on each click, so the click must come after initEvents has set it.
     */
    final LikeCarActivity activity;

    ThrottledClickListener(LikeCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onShowProgress("");
        activity.presenter.loadCarList();
    }

}
