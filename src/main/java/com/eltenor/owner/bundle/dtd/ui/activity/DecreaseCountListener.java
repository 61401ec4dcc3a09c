/*
 * Lowers the order quantity by one but never below 1, then redraws the count and asks the
 * presenter for a new charge.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

class DecreaseCountListener implements View.OnClickListener {
    final DtdTakeAwayActivity activity;

    DecreaseCountListener(DtdTakeAwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.count <= 1) {
            return;
        }
        activity.count--;
        activity.refreshCountText();
        // The charge uses the rule's unit price, or null when no rule is chosen.
        activity.presenter.calculateCharge(activity.chargeRule, activity.rule != null ? activity.rule.getUnitPrice() : null, activity.count);
    }
}
