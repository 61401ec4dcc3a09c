/*
 * Fills one row of the charge-record list per item: meter name, meter serial, payment channel,
 * charge time, and the paid amount with a leading plus sign.
 */
package com.eltenor.owner.module.meterfee.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.meter.MeterFeeChargeRecord;

import java.util.List;

public class MeterFeeChargeRecordAdapter extends BaseQuickAdapter<MeterFeeChargeRecord, BaseViewHolder> {

    public MeterFeeChargeRecordAdapter(@Nullable List<MeterFeeChargeRecord> data) {
        super(R.layout.meter_fee_item_charge_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterFeeChargeRecord item) {
        helper.setText(R.id.tv_meter_name, item.getName());
        helper.setText(R.id.tv_meter_no, item.getSn());
        helper.setText(R.id.tv_channel, "交易途径：" + item.getChannelStr());
        helper.setText(R.id.tv_time, "充值时间：" + item.getCreateDateStr());
        // The pay amount is converted with doubleValue before formatting, so each item must carry
        // one; the plus sign marks money coming in.
        helper.setText(R.id.tv_money, "+" + MediaUtils.formatMoney(item.getPayMoney().doubleValue(), false));
    }
}
