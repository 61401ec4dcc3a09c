/*
 * BaseQuickAdapter that lists recharge balances, one row per fee giving its name and formatted
 * balance; rows register no click handling.
 */
package com.eltenor.owner.module.pay.propfee.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.property.RechargeBalance;

import java.util.List;

public class PropFee3BalanceAdapter extends BaseQuickAdapter<RechargeBalance, BaseViewHolder> {

    public PropFee3BalanceAdapter(@Nullable List<RechargeBalance> data) {
        super(R.layout.propfee3_item_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeBalance item) {
        holder.setText(R.id.tv_name, item.getFeeName());
        // The balance goes through the same MediaUtils.formatMoney call with the true flag that
        // the other fee adapters use.
        holder.setText(R.id.tv_balance, MediaUtils.formatMoney(item.getBalance(), true));
    }

}
