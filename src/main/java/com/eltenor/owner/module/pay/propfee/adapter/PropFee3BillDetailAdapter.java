/*
 * BaseQuickAdapter that lists the fee lines of a bill as FeeBillDetail rows. This is the same type
 * FeeBillDetailDialog shows in full. Each row shows a summary, and container taps are reported
 * through the child-click listener.
 */
package com.eltenor.owner.module.pay.propfee.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.property.FeeBillDetail;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class PropFee3BillDetailAdapter extends BaseQuickAdapter<FeeBillDetail, BaseViewHolder> {

    public PropFee3BillDetailAdapter(@Nullable List<FeeBillDetail> data) {
        super(R.layout.propfee3_item_fee_bill_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeeBillDetail item) {
        // The click effect is applied on every bind, because recycled views pass through convert
        // again.
        ViewUtils.applyClickEffect(helper.getView(R.id.item_container));

        helper.setText(R.id.tv_title, item.getFeeName());
        // Labels are literal prefixes joined with the getter strings; a null getter result appears
        // as the text "null".
        helper.setText(R.id.tv_fee_type, "费用类型: " + item.getFeeTypeStr());
        helper.setText(R.id.tv_period, "费用期间: " + item.getPeriodStr());
        helper.setText(R.id.tv_time, "计费期间: " + item.getTimeStr());
        helper.setText(R.id.tv_money, "实付金额: " + MediaUtils.formatMoney(item.getPayMoney(), true));

        helper.addOnClickListener(R.id.item_container);
    }

}
