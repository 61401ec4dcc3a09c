/*
 * Adapts a list of member applications to rows of the membercheck_item_list layout. convert fills
 * each row's texts and paints the status label by status code. It shows the remark and call views
 * only when their data is present, and registers child clicks for the accept, refuse, call and
 * container views so the adapter's owner can handle them. Rows are recycled, so every branch sets
 * both the shown and the cleared state and a reused holder never keeps the previous item's look.
 */
package com.eltenor.owner.module.memberCheck.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.MemberApplyBean;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class MemberCheckListAdapter extends BaseItemDraggableAdapter<MemberApplyBean, BaseViewHolder> {

    public MemberCheckListAdapter(@Nullable List<MemberApplyBean> data) {
        super(R.layout.membercheck_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberApplyBean item) {
        helper.setText(R.id.tvTitle, item.getPname());
        helper.setText(R.id.tvType, item.getTypeStr());
        helper.setText(R.id.tvHouseName, item.getBuName()+item.getBurName());
        helper.setText(R.id.tvPunitName, item.getUnitName());
        helper.setText(R.id.tvTime, "申请时间："+ FormatUtils.formatMonthDayTime(item.getCreateDate()));
        // setGone shows the accept/refuse row only when status is 0 and removes it from the layout
        // for every other status.
        helper.setGone(R.id.llOperation, item.getStatus() == 0);
        helper.setText(R.id.tvState, item.getStatusStr());
        // Status 1 maps to green, 2 to red, and 0 or any other value to the normal colour and
        // label.
        if (item.getStatus() == 0) {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_normal));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_normal);
        } else if (item.getStatus() == 1) {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_green));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_green);
        } else if (item.getStatus() == 2) {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_red));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_red);
        } else {
            helper.setTextColor(R.id.tvState, mContext.getResources().getColor(R.color.state_normal));
            helper.setBackgroundRes(R.id.vStateLabel, R.drawable.ic_state_label_normal);
        }
        if (!StringUtils2.isEmpty(item.getRemark())) {
            helper.setGone(R.id.llRemark, true);
            helper.setText(R.id.tvRemark, "审核意见：" + item.getRemark());
        } else {
            helper.setGone(R.id.llRemark, false);
            // The text is cleared as well, so a recycled row whose item has no remark never shows
            // the previous item's remark.
            helper.setText(R.id.tvRemark, "");
        }
        // setVisible hides with INVISIBLE rather than GONE, so an empty mobile hides the call
        // button but keeps its space in the row.
        helper.setVisible(R.id.btnCall, !StringUtils2.isEmpty(item.getMobile()));

        ViewUtils.applyClickDebounce(helper.getView(R.id.btnAccept));
        ViewUtils.applyClickDebounce(helper.getView(R.id.btnRefuse));
        // Child clicks reach the adapter's item-child click listener with the clicked view's id,
        // which is how the owner tells accept, refuse, call and the row container apart.
        helper.addOnClickListener(R.id.btnAccept);
        helper.addOnClickListener(R.id.btnRefuse);
        helper.addOnClickListener(R.id.btnCall);
        helper.addOnClickListener(R.id.llContainer);

    }
}
