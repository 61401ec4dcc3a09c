/*
 * Binds each MemberApplyBean to one memberreg_item_list row: title, type, house and unit names, a
 * formatted creation time, a status label, an optional remark and four action buttons. The integer
 * status picks the detail button's icon, text and color, whether the cancel and remind buttons
 * show, and the status text color and label background. Each property is set in every branch
 * because rows are recycled, and a value left unset would keep the previous item's value. The four
 * buttons are registered as child clicks, which the activity handles by view id.
 */
package com.eltenor.owner.module.memberReg.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.MemberApplyBean;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class MemberRegListAdapter extends BaseQuickAdapter<MemberApplyBean, BaseViewHolder> {

    public MemberRegListAdapter(@Nullable List<MemberApplyBean> data) {
        super(R.layout.memberreg_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberApplyBean item) {
        helper.setText(R.id.tvTitle, item.getPname());

        helper.setText(R.id.tvType, item.getTypeStr());

        // Two bean fields joined with no separator.
        helper.setText(R.id.tvHouseName, item.getBuName() + item.getBurName());
        helper.setText(R.id.tvPunitName, item.getUnitName());
        helper.setText(R.id.tvTime, "申请时间：" + FormatUtils.formatMonthDayTime(item.getCreateDate()));

        if (item.getStatus() == 2) {
            helper.setImageResource(R.id.btnDetailImage, R.mipmap.ic_member_edit);
            helper.setText(R.id.btnDetailText, "重新编辑");
            helper.setTextColor(R.id.btnDetailText, ContextCompat.getColor(mContext, R.color.state_green));
            // setVisible(false) makes the view INVISIBLE, so it still keeps its space in the row.
            helper.setVisible(R.id.btnCancel, false);
            helper.setVisible(R.id.btnRemindCheck, false);
        } else {
            helper.setImageResource(R.id.btnDetailImage, R.mipmap.ic_member_detail);
            helper.setText(R.id.btnDetailText, "查看详情");
            helper.setTextColor(R.id.btnDetailText, ContextCompat.getColor(mContext, R.color.state_blue));

            if (item.getStatus() == 0) {
                helper.setVisible(R.id.btnCancel, true);
                helper.setVisible(R.id.btnRemindCheck, true);
            } else {
                helper.setVisible(R.id.btnCancel, false);
                helper.setVisible(R.id.btnRemindCheck, false);
            }
        }

        helper.setText(R.id.tvState, item.getStatusStr());
        // Status 0 and any status other than 1 or 2 share the normal color and label; for example,
        // status 3 looks the same as 0.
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

        // setGone(true) shows the remark row and setGone(false) removes it from layout. The text
        // is also cleared so a recycled row does not keep an old remark.
        if (!StringUtils2.isEmpty(item.getRemark())) {
            helper.setGone(R.id.llRemark, true);
            helper.setText(R.id.tvRemark, "审核意见：" + item.getRemark());
        } else {
            helper.setGone(R.id.llRemark, false);
            helper.setText(R.id.tvRemark, "");
        }

        // The call button stays in the layout but becomes invisible when the mobile number is
        // empty.
        helper.setVisible(R.id.btnCall, !StringUtils2.isEmpty(item.getMobile()));

        ViewUtils.preventDoubleClick(helper.getView(R.id.btnDetail));
        ViewUtils.preventDoubleClick(helper.getView(R.id.btnCancel));
        ViewUtils.preventDoubleClick(helper.getView(R.id.btnRemindCheck));

        // These ids must match the cases in the activity's OnItemChildClickListener switch; a
        // child that is not registered here never reaches it.
        helper.addOnClickListener(R.id.btnDetail);
        helper.addOnClickListener(R.id.btnCall);
        helper.addOnClickListener(R.id.btnCancel);
        helper.addOnClickListener(R.id.btnRemindCheck);
    }
}
