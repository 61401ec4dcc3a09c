/*
 * Handles OK in the receipt-confirmation dialog by asking the presenter to confirm receipt of the
 * current order.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

class ReceiptConfirmDialogCallback implements OnDialogButtonClickListener<MessageDialog> {

    final ReceiptConfirmClickListener clickListener;

    ReceiptConfirmDialogCallback(ReceiptConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onClick(MessageDialog dialog, View v) {
        // Requires activity.order to be loaded; it is assigned only in showOrderDetail.
        clickListener.activity.presenter.confirmOrder(clickListener.activity.order.getId());
        // Returning false lets DialogX close the dialog once OK is handled.
        return false;
    }
}
