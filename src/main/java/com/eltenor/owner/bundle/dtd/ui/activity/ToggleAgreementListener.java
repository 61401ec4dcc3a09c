/*
 * Flips the agreement flag and redraws its check icon; while the flag is false, validateOrder
 * stops submission with a dialog.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

class ToggleAgreementListener implements View.OnClickListener {
    final DtdTakeAwayActivity activity;

    ToggleAgreementListener(DtdTakeAwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.agreed = !activity.agreed;
        activity.refreshAgreeCheck();
    }
}
