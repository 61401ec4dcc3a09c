/*
 * BaseQuickAdapter that lists prepaid recharge records: the paid amount, a coloured paid or unpaid
 * state, the payment type, channel and time, and a two-style line for the amount that actually
 * arrived. Rows register no click handling.
 */
package com.eltenor.owner.module.pay.propfee.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.property.PrepayRecord;
import com.meltevel.community.common.util.SpanUtils;

import java.util.List;

public class PropFee3ChargeRecordAdapter extends BaseQuickAdapter<PrepayRecord, BaseViewHolder> {

    public PropFee3ChargeRecordAdapter(@Nullable List<PrepayRecord> data) {
        super(R.layout.propfee3_item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PrepayRecord item) {
        holder.setText(R.id.tv_money, "实付金额：" + MediaUtils.formatMoney(item.getPayMoney(), true));
        // isPayed picks both the state text and its colour: green resource for paid, red resource
        // for unpaid.
        if (item.isPayed()) {
            holder.setText(R.id.tv_pay_state, "已支付");
            holder.setTextColor(R.id.tv_pay_state, ContextCompat.getColor(mContext, R.color.state_green));
        } else {
            holder.setText(R.id.tv_pay_state, "未支付");
            holder.setTextColor(R.id.tv_pay_state, ContextCompat.getColor(mContext, R.color.state_red));
        }

        holder.setText(R.id.tv_pay_type, item.getPayTypeStr());
        holder.setText(R.id.tv_pay_way, "支付途径: " + item.getPayWayStr());
        // rechargeDate is a number passed straight to FormatUtils.formatDateTime, unlike the bill
        // adapters, which parse a string first.
        holder.setText(R.id.tv_pay_time, "支付时间: " + FormatUtils.formatDateTime(item.getRechargeDate()));

        // SpanUtils builds one styled text. Each colour and size setter applies to the most recent
        // append: the label uses the item_label colour at size 14, and the amount uses
        // label_orange at size 18. create() puts the result into the TextView.
        SpanUtils.with((TextView) holder.getView(R.id.tv_pay_money))
                .append("实际到账金额：")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.item_label))
                .setFontSize(14, true)
                .append(MediaUtils.formatMoney(item.getMoney(), true))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.label_orange))
                .setFontSize(18, true)
                .create();
    }

}
