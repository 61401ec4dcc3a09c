/*
 * Raises the order quantity by one up to 99, then redraws the count and recomputes the charge from
 * the rule's unit price, or from null without a rule.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

class IncreaseCountListener implements View.OnClickListener {
    final DtdTakeAwayActivity activity;

    IncreaseCountListener(DtdTakeAwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.count >= 99) {
            return;
        }
        activity.count++;
        activity.refreshCountText();
        activity.presenter.calculateCharge(activity.chargeRule, activity.rule != null ? activity.rule.getUnitPrice() : null, activity.count);
    }
}
