/*
 * BaseQuickAdapter that lists per-unit fees as payment tips, each with a unit name, amount,
 * fee-kind icon and a clickable container whose taps reach the host through the adapter's
 * child-click listener.
 */
package com.eltenor.owner.module.pay.propfee.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.property.PunitFee;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class PayTipAdapter extends BaseQuickAdapter<PunitFee, BaseViewHolder> {

    public PayTipAdapter(@Nullable List<PunitFee> data) {
        super(R.layout.pay_tip_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PunitFee item) {
        helper.setText(R.id.tvTitle, item.getUnitName());
        // An empty money string is not formatted; the fixed text "¥ 0.00" is shown instead.
        if (!StringUtils2.isEmpty(item.getMoney())) {
            helper.setText(R.id.tvMoney, MediaUtils.formatMoneyText(item.getMoney(), true));
        } else {
            helper.setText(R.id.tvMoney, "¥ 0.00");
        }

        // Only property and job fees set an icon; an item with neither flag leaves the image view
        // untouched by this method.
        if (item.isPropertyFee()) {
            helper.setImageResource(R.id.image, R.mipmap.ic_pay_tip_property);
        } else if (item.isJobFee()) {
            helper.setImageResource(R.id.image, R.mipmap.ic_pay_tip_job);
        }

        ViewUtils.applyPressEffect(helper.getView(R.id.item_container));
        // Registers the container for the adapter's item-child-click callback, so the host screen
        // decides what a tap does.
        helper.addOnClickListener(R.id.item_container);
    }

}
