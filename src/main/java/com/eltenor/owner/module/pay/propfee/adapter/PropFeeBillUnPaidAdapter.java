/*
 * BaseQuickAdapter for PropFeeBillBean.Bill rows on the item_already_pay_fee layout, filling only
 * date, amount and house info, with a pressed effect and a child-click on the container.
 */
package com.eltenor.owner.module.pay.propfee.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.PropFeeBillBean;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class PropFeeBillUnPaidAdapter extends BaseQuickAdapter<PropFeeBillBean.Bill, BaseViewHolder> {

    public PropFeeBillUnPaidAdapter(@Nullable List<PropFeeBillBean.Bill> data) {
        super(R.layout.item_already_pay_fee, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropFeeBillBean.Bill item) {
        helper.setText(R.id.tvDate, item.billDate);
        // Unlike PayTipAdapter, no empty check is made here; the money string goes straight to
        // formatMoneyText.
        helper.setText(R.id.tvMoney, MediaUtils.formatMoneyText(item.money, true));
        helper.setText(R.id.tvName, item.hinfo);

        ViewUtils.applyPressEffect(helper.getView(R.id.llContainer));

        // The host receives taps through the child-click listener registered on llContainer.
        helper.addOnClickListener(R.id.llContainer);
    }

}
