/*
 * Closes the floor dialog without changing the channel's floor, so anything typed into the field
 * is discarded when cancel is tapped.
 */
package com.eltenor.owner.module.doorchannel.activity;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

class CancelClickListener implements View.OnClickListener {
    final FloorDialogBinder binder;
    final  CustomDialog dialog;

    CancelClickListener(FloorDialogBinder binder,  CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
