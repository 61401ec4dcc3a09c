/*
 * Turns HouseHonor items into banner pages. Each page inflates banner_honor and is wrapped in a
 * HonorBannerViewHolder. bindData passes the item, its position and the page count to bindHonor,
 * which fills the image and title and attaches the click handler.
 */
package com.eltenor.owner.view.banner.adapter;

import android.view.View;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseHonor;
import com.eltenor.owner.view.banner.viewholder.HonorBannerViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class HonorBannerAdapter extends BaseBannerAdapter<HouseHonor,HonorBannerViewHolder> {
    @Override
    public HonorBannerViewHolder createViewHolder(View view, int viewType) {
        return new HonorBannerViewHolder(view);
    }

    @Override
    protected void bindData(HonorBannerViewHolder holder, HouseHonor data, int position, int pageSize) {
         holder.bindHonor(data,position,pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_honor;
    }
}
