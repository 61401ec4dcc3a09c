/*
 * Binds authorized doors to rows of the remote-open list, showing device name, channel name and a
 * key icon that differs for doors marked common-use.
 */
package com.eltenor.owner.module.door.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.door.AuthDoor;

import java.util.List;

public class RemoteOpenDoorListAdapter extends BaseQuickAdapter<AuthDoor, BaseViewHolder> {

    public RemoteOpenDoorListAdapter(@Nullable List<AuthDoor> data) {
        super(R.layout.remote_open_door_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthDoor item) {
        if (item.isCommonUse()) {
            helper.setImageResource(R.id.image, R.mipmap.house_key_common_use);
        } else {
            helper.setImageResource(R.id.image, R.mipmap.house_key);
        }
        helper.setText(R.id.name_text, item.getDname());
        helper.setText(R.id.label_text, item.getDcName());
        // The whole row container is the child-click target, so a tap anywhere on the row goes to
        // the item-child-click listener set on this adapter.
        helper.addOnClickListener(R.id.container_layout);
    }
}
