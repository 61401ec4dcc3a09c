/*
 * Binds each door-opening record to a fixed row layout. The row shows door, open type, person,
 * device, formatted time, open status and in/out direction as text, plus an optional card number
 * and an optional snapshot image.
 */
package com.eltenor.owner.module.house2.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.DateUtils;
import com.eltenor.owner.bean.house.HouseOpenDoorRecord;
import com.meltevel.community.common.util.StringUtils2;

import java.util.List;

public class HouseOpenDoorRecordListAdapter extends BaseQuickAdapter<HouseOpenDoorRecord, BaseViewHolder> {

  public HouseOpenDoorRecordListAdapter(@Nullable List<HouseOpenDoorRecord> data) {
    super(R.layout.house_open_door_record_item_list, data);
  }

  @Override protected void convert(BaseViewHolder helper, HouseOpenDoorRecord item) {
    helper.setText(R.id.title_text, item.getDcName());
    helper.setText(R.id.open_type_text, item.getOpenTypeStr());
    helper.setText(R.id.name_text, item.getName());
    helper.setText(R.id.device_name_text, item.getDname());
    helper.setText(R.id.time_text, DateUtils.formatTime(item.getCreateDate()));
    helper.setText(R.id.open_status_text, item.getOpenStatusStr());
    helper.setText(R.id.io_type_text, item.getIoTypeStr());

    // setGone shows the view when its flag is true, so the card-number row appears only for a
    // non-empty card number. The text is set either way.
    helper.setGone(R.id.card_no_layout, !StringUtils2.isEmpty(item.getCardNo()));
    helper.setText(R.id.card_no_text, item.getCardNo());

    // With no picture URL the image view is hidden and Glide is not called. The image click is
    // registered for every row.
    if (!StringUtils2.isEmpty(item.getPicUrl())) {
      helper.setGone(R.id.image, true);
      Glide.with(mContext).asBitmap().load(item.getPicUrl()).centerCrop().into((ImageView) helper.getView(R.id.image));
    } else {
      helper.setGone(R.id.image, false);
    }

    helper.addOnClickListener(R.id.image);
  }
}
