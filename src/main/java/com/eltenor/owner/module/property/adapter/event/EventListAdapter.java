/*
 * Binds HouseEvent rows with a background image, state label, title, deadline and address, and
 * sends container taps to the child click listener. getItemId maps positions to event ids and
 * returns -1 for positions outside the data.
 */
package com.eltenor.owner.module.property.adapter.event;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.house.HouseEvent;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class EventListAdapter extends BaseQuickAdapter<HouseEvent, BaseViewHolder> {
    public EventListAdapter(@Nullable List<HouseEvent> data) {
        super(R.layout.property_event_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseEvent item) {
        Glide.with(mContext)
                .asBitmap()
                .load(item.getBgImg())
                .centerCrop()
                .placeholder(R.mipmap.bg_punit_event_default)
                .error(R.mipmap.bg_punit_event_default)
                .into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.label_text, item.getStateText());
        helper.setText(R.id.title_text, item.getTitle());
        // Events that need sign-up show the sign-up deadline and others show the event end date,
        // both formatted by FormatUtils.
        if(item.isNeedSign()){
            helper.setText(R.id.time_text, "报名截止：" + FormatUtils.formatDate(item.getSignEndDate()));
        } else {
            helper.setText(R.id.time_text, "活动截止：" + FormatUtils.formatDate(item.getEndDate()));
        }
        // An address that FormatUtils.isEmpty treats as empty is replaced by a fixed fallback
        // text, so the row never shows the prefix alone.
        helper.setText(R.id.address_text, "地址：" + (FormatUtils.isEmpty(item.getAddress()) ? "无" : item.getAddress()));
        ViewUtils.setItemClickEffect(helper.getView(R.id.container));
        helper.addOnClickListener(R.id.container);
    }

    @Override
    public long getItemId(int position) {
        // The bounds check keeps getItem from being called with a position outside the data, such
        // as -1.
        if (position >= 0 && position < getData().size()) {
            return getItem(position).getId();
        }
        return -1;
    }
}
