package com.eltenor.owner.module.stairs;

import android.view.View;

import com.eltenor.owner.R;

// Click handler of the no-permission dialog; shows the take_stairs_bill hint.
class ThrottledClickListener implements View.OnClickListener {

    /**
     * Holds the activity only to reach its toast and its resources.
     */
    private final TakeStairsActivity activity;

    ThrottledClickListener(TakeStairsActivity activity) {
        this.activity = activity;
    }


    @Override public void onClick(View view) {

        // Every click shows the toast.
        activity.showToast(activity.getResources().getString(R.string.take_stairs_bill));

    }
}
