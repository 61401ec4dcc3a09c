/*
 * Draws an order's progress as a vertical timeline in which each node shows its name, time and
 * content. Connector lines and the circle marker depend on the row's position. When a node has
 * pictures, the first one is loaded as a thumbnail next to the total count, and that image strip
 * is a child click target.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderProcess;
import com.eltenor.owner.bundle.dtd.R;
import com.meltevel.community.common.util.CollectionUtils;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

/**
 * 到单通 订单详情 进度列表
 */
public class DtdRecordScheduleAdapter extends BaseQuickAdapter<WorkOrderProcess, BaseViewHolder> {

    public DtdRecordScheduleAdapter(@Nullable List<WorkOrderProcess> data) {
        super(R.layout.dtd_item_record_schedule, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkOrderProcess item) {
        ViewUtils.preventFastClick(holder.getView(R.id.ll_image));
        // The top connector shows on every row except the first, and the bottom one on every row
        // except the last. With three nodes, row 0 has only the bottom line, row 1 has both and
        // row 2 has only the top.
        holder.setGone(R.id.v_start_line, holder.getLayoutPosition() > 0);
        holder.setGone(R.id.v_end_line, holder.getLayoutPosition() < getItemCount() - 1);
        // Only the first node gets the current marker, and every later node, the last included,
        // gets the normal one.
        if (holder.getLayoutPosition() == 0) {
            holder.setImageResource(R.id.iv_circle, R.drawable.dtd_circle_record_schedule_current);
        } else if (holder.getLayoutPosition() == getItemCount() - 1) {
            holder.setImageResource(R.id.iv_circle, R.drawable.dtd_circle_record_schedule_normal);
        } else {
            holder.setImageResource(R.id.iv_circle, R.drawable.dtd_circle_record_schedule_normal);
        }

        holder.setText(R.id.tv_state, item.getNodeNameStr());
        holder.setText(R.id.tv_time, item.getTimeStr());
        holder.setText(R.id.tv_remark, item.getContentStr());

        // Without pictures the image strip is hidden, and with them the count text reads, for
        // example, 共3张 for three images.
        if (CollectionUtils.isNotEmpty(item.getPicList())) {
            holder.setGone(R.id.ll_image, true);
            holder.setText(R.id.tv_image_count, String.format("共%d张，点击可查看", item.getPicList().size()));

            Glide.with(mContext)
                    .load(item.getPicList().get(0))
                    .centerCrop()
                    .placeholder(R.mipmap.ic_image_empty)
                    .into((ImageView) holder.getView(R.id.iv_image));
        } else {
            holder.setGone(R.id.ll_image, false);
        }

        holder.addOnClickListener(R.id.ll_image);
    }

}
