/*
 * Turns BannerItem entries into image-only banner pages. Each page inflates banner_image into an
 * ImageBannerViewHolder. bindData passes the item, its position and the page count to bindImage,
 * which chooses between a local image and a remote URL for that item.
 */
package com.eltenor.owner.view.banner.adapter;

import android.view.View;

import com.eltenor.owner.R;
import com.eltenor.owner.view.banner.viewholder.ImageBannerViewHolder;
import com.eltenor.owner.view.carousel.model.BannerItem;
import com.zhpan.bannerview.BaseBannerAdapter;

public class ImageBannerAdapter extends BaseBannerAdapter<BannerItem,ImageBannerViewHolder> {
    @Override
    public ImageBannerViewHolder createViewHolder(View view, int viewType) {
        return new ImageBannerViewHolder(view);
    }

    @Override
    protected void bindData(ImageBannerViewHolder holder, BannerItem data, int position, int pageSize) {
         holder.bindImage(data,position,pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_image;
    }
}
