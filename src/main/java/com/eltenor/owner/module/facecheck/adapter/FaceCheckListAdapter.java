/*
 * Binds each FaceCheckRecord to a row of face_check_item_list. Every optional part of the row is
 * set both ways on each bind, shown or hidden, because BaseQuickAdapter reuses row views. The
 * picture state, the two timestamps, the review remark and the request state decide the row's
 * text, colours and visibility. The detail and cancel buttons are registered as child clicks,
 * which FaceCheckListActivity handles.
 */
package com.eltenor.owner.module.facecheck.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.facecheck.FaceCheckRecord;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class FaceCheckListAdapter extends BaseQuickAdapter<FaceCheckRecord, BaseViewHolder> {
    public FaceCheckListAdapter(@Nullable List<FaceCheckRecord> data) {
        super(R.layout.face_check_item_list, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, FaceCheckRecord item) {
        holder.setText(R.id.tvTitle, item.getBurName());
        holder.setText(R.id.tvType, item.getPicStateText());
        // Picture-state label styling: blue when isFaceCorrect is true, yellowish otherwise.
        if (item.isFaceCorrect()) {
            holder.setBackgroundRes(R.id.tvType, R.drawable.bg_state_label_poolblue);
            holder.setTextColor(R.id.tvType, ContextCompat.getColor(mContext, R.color.state_label_poolblue_text));
        } else {
            holder.setBackgroundRes(R.id.tvType, R.drawable.bg_state_label_yellowish);
            holder.setTextColor(R.id.tvType, ContextCompat.getColor(mContext, R.color.state_label_yellowish_text));
        }

        holder.setText(R.id.tvHouseName, item.getHouseInfo());
        holder.setText(R.id.tvPunitName, item.getPunitName());
        // A missing or non-positive creation time shows a placeholder instead of a formatted date;
        // for example, 0 gives "申请时间：无".
        if (item.getCreateTime() == null || item.getCreateTime() <= 0) {
            holder.setText(R.id.tvTime, "申请时间：无");
        } else {
            holder.setText(R.id.tvTime, "申请时间：" + FormatUtils.formatMonthDayTime(item.getCreateTime()));
        }

        if (item.getCheckTime() == null || item.getCheckTime() <= 0) {
            // setGone with false hides the check-time row, so records without a check time show no
            // review time at all.
            holder.setGone(R.id.ll_check_time, false);
        } else {
            holder.setGone(R.id.ll_check_time, true);
            holder.setText(R.id.tvCheckTime, "审核时间：" + FormatUtils.formatMonthDayTime(item.getCheckTime()));
        }

        if (StringUtils2.isEmpty(item.getCheckRemark())) {
            holder.setGone(R.id.llRemark, false);
            // The text is cleared as well as the row hidden, so a reused view keeps no old remark.
            holder.setText(R.id.tvRemark, "");
        } else {
            holder.setGone(R.id.llRemark, true);
            holder.setText(R.id.tvRemark, "审核意见：" + item.getCheckRemark());
        }

        // The cancel button is visible only in state 0; setVisible hides it as invisible, so it
        // keeps its space.
        holder.setVisible(R.id.btnCancel, item.getState() == 0);
        holder.setText(R.id.tvState, item.getStateText());
        // State styling: 0 is normal, 1 is green, 2 is red, and any other value falls back to
        // normal; for example, state 2 gives red text, the red label and no visible cancel button.
        if (item.getState() == 0) {
            holder.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_normal));
            holder.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_normal);
        } else if (item.getState() == 1) {
            holder.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_green));
            holder.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_green);
        } else if (item.getState() == 2) {
            holder.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_red));
            holder.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_red);
        } else {
            holder.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_normal));
            holder.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_normal);
        }

        ViewUtils.applyPressEffect(holder.getView(R.id.btnDetail));
        ViewUtils.applyPressEffect(holder.getView(R.id.btnCancel));

        // These registrations make clicks on the two buttons reach the OnItemChildClickListener
        // set by the activity.
        holder.addOnClickListener(R.id.btnDetail);
        holder.addOnClickListener(R.id.btnCancel);
    }
}
