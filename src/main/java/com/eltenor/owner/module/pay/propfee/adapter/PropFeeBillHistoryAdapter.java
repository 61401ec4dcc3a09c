/*
 * BaseQuickAdapter for historical bills (Bill) on the item_not_pay_fee layout. It shows date,
 * payment type, house info, amount, channel and parsed pay time, and forwards container taps
 * through the child-click listener.
 */
package com.eltenor.owner.module.pay.propfee.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.Bill;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class PropFeeBillHistoryAdapter extends BaseQuickAdapter<Bill, BaseViewHolder> {

    public PropFeeBillHistoryAdapter(@Nullable List<Bill> data) {
        super(R.layout.item_not_pay_fee, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bill item) {
        helper.setText(R.id.tvDate, item.billDate);
        helper.setText(R.id.tvPayType, item.payTypeStr);
        helper.setText(R.id.tvName, item.hinfo);
        helper.setText(R.id.tvMoney, MediaUtils.formatMoneyText(item.money, true));
        helper.setText(R.id.tvPayWay, item.chargeTypeStr);
        // payTime is a string parsed with Long.parseLong, so it must hold only decimal digits;
        // null or any other text throws NumberFormatException during binding.
        helper.setText(R.id.tvPayTime, "支付时间: " + FormatUtils.formatDateTime(Long.parseLong(item.payTime)));
        ViewUtils.applyPressEffect(helper.getView(R.id.llContainer));

        // Taps on the pressed-effect container are forwarded to the host via the child-click
        // listener.
        helper.addOnClickListener(R.id.llContainer);
    }

}
