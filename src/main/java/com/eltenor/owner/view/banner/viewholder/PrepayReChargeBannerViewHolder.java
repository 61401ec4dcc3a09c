/*
 * Shows one recharge balance page. The balance is formatted by MediaUtils.formatMoney with the
 * flag set to true and written to tvMoney, and the fee name goes to tvLabel.
 */
package com.eltenor.owner.view.banner.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.bean.property.RechargeBalance;
import com.zhpan.bannerview.BaseViewHolder;

public class PrepayReChargeBannerViewHolder extends BaseViewHolder<RechargeBalance> {

    public PrepayReChargeBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindBalance(final RechargeBalance record, final int position, final int pageSize) {
        setText(R.id.tvMoney, MediaUtils.formatMoney(record.getBalance(),true));
        setText(R.id.tvLabel,record.getFeeName());
    }
}
