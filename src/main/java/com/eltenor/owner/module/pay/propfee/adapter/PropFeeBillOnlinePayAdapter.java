/*
 * BaseQuickAdapter for PropFeeBillBean.Bill rows on the same item_not_pay_fee layout as the
 * history adapter. It fills the same views, except that the date slot carries the bill number.
 */
package com.eltenor.owner.module.pay.propfee.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.PropFeeBillBean;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class PropFeeBillOnlinePayAdapter extends BaseQuickAdapter<PropFeeBillBean.Bill, BaseViewHolder> {

    public PropFeeBillOnlinePayAdapter(@Nullable List<PropFeeBillBean.Bill> data) {
        super(R.layout.item_not_pay_fee, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropFeeBillBean.Bill item) {
        // The tvDate view is reused to show the labelled bill number instead of a date.
        helper.setText(R.id.tvDate, "账单编号：" + item.billNo);
        helper.setText(R.id.tvPayType, item.payTypeStr);
        helper.setText(R.id.tvName, item.hinfo);
        helper.setText(R.id.tvMoney, MediaUtils.formatMoneyText(item.money, true));
        helper.setText(R.id.tvPayWay, item.chargeTypeStr);
        // payTime must be a decimal-digit string; Long.parseLong throws NumberFormatException on
        // null or non-numeric text while the row binds.
        helper.setText(R.id.tvPayTime, "支付时间: " + FormatUtils.formatDateTime(Long.parseLong(item.payTime)));
        ViewUtils.applyPressEffect(helper.getView(R.id.llContainer));

        // Container taps are forwarded through the adapter's child-click listener.
        helper.addOnClickListener(R.id.llContainer);
    }

}
