/*
 * Connects the banner library's adapter contract to honor items. Each page inflates
 * community_banner_honor, wraps that view in an HonorBannerViewHolder, and binds its
 * CommunityHonor by handing the work to the holder.
 */
package com.eltenor.owner.bundle.community.ui.banner.adapter;

import android.view.View;

import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityHonor;
import com.eltenor.owner.bundle.community.ui.banner.viewholder.HonorBannerViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class HonorBannerAdapter extends BaseBannerAdapter<CommunityHonor, HonorBannerViewHolder> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.community_banner_honor;
    }

    @Override
    public HonorBannerViewHolder createViewHolder(View view, int viewType) {
        return new HonorBannerViewHolder(view);
    }

    @Override
    protected void bindData(HonorBannerViewHolder holder, CommunityHonor bean, int position, int pageSize) {
        holder.bindData(bean, position, pageSize);
    }
}
