/*
 * Saves the typed floor onto the channel at the binder's position in the activity's list, then
 * closes the dialog.
 */
package com.eltenor.owner.module.doorchannel.activity;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

class OkClickListener implements View.OnClickListener {
    final  FloorDialogBinder binder;
    final  DoorChannelFloorListActivity.FloorDialogViewHolder holder;
    final  CustomDialog dialog;

    OkClickListener(FloorDialogBinder binder, DoorChannelFloorListActivity.FloorDialogViewHolder holder, CustomDialog dialog) {
        this.binder = binder;
        this.holder = holder;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // Floors are kept comma-separated; dots typed by the user become commas.
        String floor = holder.etFloor.getText().toString().trim().replaceAll("\\.", ",");
        // Writes through the shared list by position rather than through binder.channel, though
        // both refer to the row that was tapped. For example, input " 3.5 " is stored as "3,5",
        // and an empty field stores an empty string.
        binder.activity.channels.get(binder.position).setFnum(floor);
        dialog.dismiss();
    }
}
