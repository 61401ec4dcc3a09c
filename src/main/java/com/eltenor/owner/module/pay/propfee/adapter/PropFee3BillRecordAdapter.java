/*
 * BaseQuickAdapter that lists payment records (FeeBillRecord): business type, payer, channel,
 * method, time, state and amount. Taps on the row container are forwarded through the child-click
 * listener.
 */
package com.eltenor.owner.module.pay.propfee.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.property.FeeBillRecord;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class PropFee3BillRecordAdapter extends BaseQuickAdapter<FeeBillRecord, BaseViewHolder> {

    public PropFee3BillRecordAdapter(@Nullable List<FeeBillRecord> data) {
        super(R.layout.propfee3_item_fee_bill_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeeBillRecord item) {
        ViewUtils.applyClickEffect(helper.getView(R.id.container));

        helper.setText(R.id.tv_title, item.getBusTypeStr());
        helper.setText(R.id.tv_pay_ru_name, "支付人: " + item.getPayRuName());
        helper.setText(R.id.tv_charge_type, "支付途径: " + item.getChargeTypeStr());
        helper.setText(R.id.tv_pay_type, "支付方式: " + item.getPayTypeStr());
        helper.setText(R.id.tv_pay_time, "支付时间: " + item.getPayTimeStr());
        // The state text is shown bare, with no prefix, unlike the labelled fields above.
        helper.setText(R.id.tv_state, item.getStateStr());
        helper.setText(R.id.tv_money, MediaUtils.formatMoney(item.getMoney(), true));

        // Taps are reported through the adapter's child-click listener on the same container that
        // got the click effect.
        helper.addOnClickListener(R.id.container);
    }

}
