/*
 * Binds authorized doors to rows of the menu that edits common-use keys: the key icon marks
 * common-use doors, and the action icon shows remove for common-use doors and add for the rest.
 */
package com.eltenor.owner.module.door.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.door.AuthDoor;

import java.util.List;

public class RemoteOpenDoorMenuListAdapter extends BaseQuickAdapter<AuthDoor, BaseViewHolder> {

    public RemoteOpenDoorMenuListAdapter(@Nullable List<AuthDoor> data) {
        super(R.layout.remote_open_door_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthDoor item) {
        if (item.isCommonUse()) {
            helper.setImageResource(R.id.image, R.mipmap.house_key_common_use);
            helper.setImageResource(R.id.iv_action, R.mipmap.ic_remote_door_remove);
        } else {
            helper.setImageResource(R.id.image, R.mipmap.house_key);
            helper.setImageResource(R.id.iv_action, R.mipmap.ic_remote_door_add);
        }
        helper.setText(R.id.name_text, item.getDname());
        helper.setText(R.id.label_text, item.getDcName());
        // Only the action icon is a child-click target here, unlike the plain remote list where
        // the whole row is, so taps elsewhere on the row reach no child-click listener.
        helper.addOnClickListener(R.id.iv_action);
    }
}
