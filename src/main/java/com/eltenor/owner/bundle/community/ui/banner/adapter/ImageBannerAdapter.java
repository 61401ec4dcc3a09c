/*
 * Serves ListItem pages to the banner view. Each page view comes from community_banner_image, is
 * wrapped in an ImageBannerViewHolder, and is bound by delegating to that holder with the page's
 * position and pageSize.
 */
package com.eltenor.owner.bundle.community.ui.banner.adapter;

import android.view.View;

import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.model.ListItem;
import com.eltenor.owner.bundle.community.ui.banner.viewholder.ImageBannerViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class ImageBannerAdapter extends BaseBannerAdapter<ListItem, ImageBannerViewHolder> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.community_banner_image;
    }

    @Override
    public ImageBannerViewHolder createViewHolder(View view, int viewType) {
        return new ImageBannerViewHolder(view);
    }

    @Override
    protected void bindData(ImageBannerViewHolder holder, ListItem bean, int position, int pageSize) {
        holder.bindData(bean, position, pageSize);
    }

}
