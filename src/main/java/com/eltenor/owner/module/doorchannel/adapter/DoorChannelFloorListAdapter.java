/*
 * Shows each door channel with a floor button whose text is the chosen floor, and reports taps on
 * that button as child clicks.
 */
package com.eltenor.owner.module.doorchannel.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.doorchannel.DoorChannel;

import java.util.List;

/**
 * Channels with lift floors: the channel name and its floor button, showing the chosen floor.
 */
public class DoorChannelFloorListAdapter extends BaseQuickAdapter<DoorChannel, BaseViewHolder> {

    public DoorChannelFloorListAdapter(@Nullable List<DoorChannel> data) {
        super(R.layout.doorchannel_item_floor_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorChannel item) {
        helper.setText(R.id.tvTitle, item.getDcName());
        // Null or empty fnum shows the "选择楼层" prompt in place of a floor.
        helper.setText(R.id.btnFloor, TextUtils.isEmpty(item.getFnum()) ? "选择楼层" : item.getFnum());
        // Only the button is clickable as a child; the host reads the row position from the
        // child-click callback.
        helper.addOnClickListener(R.id.btnFloor);
    }
}
