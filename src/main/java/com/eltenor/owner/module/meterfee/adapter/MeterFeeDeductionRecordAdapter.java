/*
 * Fills one row of the deduction-record list per item: meter name and serial, remaining balance,
 * unit price, ratio, usage, consumption time, current and previous readings, and the deducted
 * amount.
 */
package com.eltenor.owner.module.meterfee.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.meter.MeterFeeDeductionRecord;

import java.util.List;

public class MeterFeeDeductionRecordAdapter extends BaseQuickAdapter<MeterFeeDeductionRecord, BaseViewHolder> {

    public MeterFeeDeductionRecordAdapter(@Nullable List<MeterFeeDeductionRecord> data) {
        super(R.layout.meter_fee_item_deduction_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterFeeDeductionRecord item) {
        helper.setText(R.id.tv_meter_name, item.getName());
        helper.setText(R.id.tv_meter_no, item.getSn());
        // The balance is formatted with the flag set to true, while the unit price and deducted
        // amount below pass false.
        helper.setText(R.id.tv_meter_money, "余额：" + MediaUtils.formatMoney(item.getMeterMoney().doubleValue(), true));
        helper.setText(R.id.tv_rate, "单价：" + MediaUtils.formatMoney(item.getUnitPrice().doubleValue(), false));
        helper.setText(R.id.tv_photo_ratio, "倍率：" + item.getPhotoRatio());
        helper.setText(R.id.tv_amount, "用量(度/吨)：" + item.getRealAmount());
        helper.setText(R.id.tv_time, "消费时间：" + item.getCreateDateStr());
        helper.setText(R.id.tv_current_num, "当前读数：" + item.getPhotoNum());
        helper.setText(R.id.tv_last_num, "上次读数：" + item.getPreNum());
        // A minus sign marks money taken out; the deducted amount is converted with doubleValue,
        // so each item must carry one.
        helper.setText(R.id.tv_money, "-" + MediaUtils.formatMoney(item.getDeductedMoney().doubleValue(), false));
    }
}
