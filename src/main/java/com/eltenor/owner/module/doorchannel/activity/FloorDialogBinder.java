/*
 * Fills the floor dialog for one channel with its name and current floor, and hooks OK and cancel
 * to listeners that share this binder. The activity and position fields let OkClickListener write
 * the typed floor back into the activity's channels list.
 */
package com.eltenor.owner.module.doorchannel.activity;

import android.view.View;

import com.eltenor.owner.bean.doorchannel.DoorChannel;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

class FloorDialogBinder extends OnBindView<CustomDialog> {
    final DoorChannelFloorListActivity activity;
    final DoorChannel channel;
    final int position ;
    FloorDialogBinder(DoorChannelFloorListActivity activity, int resId, DoorChannel channel, int position) {
        super(resId);
        this.activity =activity;
        this.channel = channel;
        this.position = position;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {

        DoorChannelFloorListActivity.FloorDialogViewHolder holder = new DoorChannelFloorListActivity.FloorDialogViewHolder(v);

        holder.title.setText(channel.getDcName());
        holder.etFloor.setText(channel.getFnum());

        holder.ok.setOnClickListener(new OkClickListener(this,holder,dialog));

        holder.cancel.setOnClickListener(new CancelClickListener(this,dialog));

    }
}
