/*
 * Lists the user's houses for choosing a pickup address, showing each house's info and address
 * text. Taps on the row container pass through ViewUtils.preventFastClick and are exposed as child
 * clicks for the host to handle.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.bundle.dtd.R;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

/**
 * 到单通 预约取件 家庭地址列表
 */
public class DtdHouseAddressAdapter extends BaseQuickAdapter<House, BaseViewHolder> {

    public DtdHouseAddressAdapter(@Nullable List<House> data) {
        super(R.layout.dtd_item_edit_house_address, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, House item) {
        ViewUtils.preventFastClick(holder.getView(R.id.item_container));
        holder.addOnClickListener(R.id.item_container);

        holder.setText(R.id.tv_name, item.getHinfo());
        holder.setText(R.id.tv_address, item.getAddr());
    }
}
