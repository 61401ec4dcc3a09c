/*
 * Binds recharge log entries into the property_item_prepay_recharge_record rows, showing title,
 * time text and amount. The amount is formatted by MediaUtils.formatMoney; the rows have no click
 * handling.
 */
package com.eltenor.owner.module.property.adapter.prepay;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.property.RechargeRecord;

import java.util.List;

/**
 * Prepaid recharge log rows: what was paid, when, and the amount.
 */
public class PrepayRechargeRecordAdapter extends BaseQuickAdapter<RechargeRecord.Log, BaseViewHolder> {

    public PrepayRechargeRecordAdapter(@Nullable List<RechargeRecord.Log> data) {
        super(R.layout.property_item_prepay_recharge_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecord.Log item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getTimeStr());
        // The amount is not shown raw; formatMoney turns it into the text, and true is passed as
        // its second argument.
        helper.setText(R.id.tv_money, MediaUtils.formatMoney(item.getMoney(), true));
    }
}
