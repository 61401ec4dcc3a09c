/*
 * Turns RechargeBalance records into banner pages. Each page inflates prepay_banner_record into a
 * PrepayReChargeBannerViewHolder. bindData forwards every record, with its position and the page
 * count, to bindBalance, which writes the formatted balance and the fee name into the page's two
 * text views.
 */
package com.eltenor.owner.view.banner.adapter;

import android.view.View;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.property.RechargeBalance;
import com.eltenor.owner.view.banner.viewholder.PrepayReChargeBannerViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class PrepayReChargeBannerAdapter extends BaseBannerAdapter<RechargeBalance,PrepayReChargeBannerViewHolder> {
    @Override
    public PrepayReChargeBannerViewHolder createViewHolder(View view, int viewType) {
        return new PrepayReChargeBannerViewHolder(view);
    }

    @Override
    protected void bindData(PrepayReChargeBannerViewHolder holder, RechargeBalance data, int position, int pageSize) {
         holder.bindBalance(data,position,pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.prepay_banner_record;
    }
}
