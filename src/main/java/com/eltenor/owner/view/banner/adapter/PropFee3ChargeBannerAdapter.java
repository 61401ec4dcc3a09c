/*
 * Turns PunitBill entries into banner pages and routes taps back to the caller. The listener given
 * to the constructor is handed to every PropFee3ChargeBannerViewHolder built from
 * propfee3_banner_house. bindData forwards each bill to bindBill.
 */
package com.eltenor.owner.view.banner.adapter;

import android.view.View;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.propfee.PunitBill;
import com.eltenor.owner.view.banner.viewholder.PropFee3ChargeBannerViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class PropFee3ChargeBannerAdapter extends BaseBannerAdapter<PunitBill,PropFee3ChargeBannerViewHolder> {
    /**
     * May be null, because the holder checks for null before calling it; a null listener makes
     * taps on a page do nothing.
     */
    private PropFee3ChargeBannerViewHolder.ItemClickListener listener;

    public PropFee3ChargeBannerAdapter(PropFee3ChargeBannerViewHolder.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PropFee3ChargeBannerViewHolder createViewHolder(View view, int viewType) {
        return new PropFee3ChargeBannerViewHolder(view,listener);
    }

    @Override
    protected void bindData(PropFee3ChargeBannerViewHolder holder, PunitBill data, int position, int pageSize) {
         holder.bindBill(data,position,pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.propfee3_banner_house;
    }
}
