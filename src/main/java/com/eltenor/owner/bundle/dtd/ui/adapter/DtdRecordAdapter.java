/*
 * Lists order records, each showing the service name, remark, creation time and a state label. The
 * label's background, text color and left dot drawable come in one of two styles chosen by whether
 * the order is paid, while the state text comes from the order itself. The row container is the
 * child click target.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.base.bean.entity.dtd.DtdOrder;
import com.eltenor.owner.base.widget.TextViewDrawables;
import com.eltenor.owner.bundle.dtd.R;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class DtdRecordAdapter extends BaseQuickAdapter<DtdOrder, BaseViewHolder> {

    public DtdRecordAdapter(@Nullable List<DtdOrder> data) {
        super(R.layout.dtd_item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DtdOrder item) {
        ViewUtils.preventFastClick(holder.getView(R.id.item_container));
        holder.addOnClickListener(R.id.item_container);

        // Each branch sets all three style parts, so a recycled label never mixes paid and unpaid
        // styling.
        if (item.isPayed()) {
            holder.setBackgroundRes(R.id.tv_state, R.drawable.bg_item_corner_label_poolblue1);
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.state_label_poolblue_text));
            TextViewDrawables.setLeftDrawable(holder.getView(R.id.tv_state), R.drawable.circle_item_corner_label_poolblue1);
        } else {
            holder.setBackgroundRes(R.id.tv_state, R.drawable.bg_item_corner_label_yellowish1);
            holder.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.state_label_yellowish_text));
            TextViewDrawables.setLeftDrawable(holder.getView(R.id.tv_state), R.drawable.circle_item_corner_label_yellowish1);
        }

        holder.setText(R.id.tv_state, item.getOrderStateStr());
        holder.setText(R.id.tv_title, item.getServiceName());
        // Fixed labels for the requirement info and the order time are prepended here to the
        // remark and creation date strings.
        holder.setText(R.id.tv_content, "需求信息：" + item.getRemark());
        holder.setText(R.id.tv_time, "下单时间：" + item.getCreateDateStr());
    }

}
