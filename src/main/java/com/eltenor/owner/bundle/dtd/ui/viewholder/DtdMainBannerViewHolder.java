/*
 * Binds one banner item into its image view through Glide, choosing between a bundled image
 * resource and a remote URL depending on the item's flag.
 */
package com.eltenor.owner.bundle.dtd.ui.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.eltenor.owner.base.bean.entity.dtd.DtdMainBannerData;
import com.eltenor.owner.bundle.dtd.R;
import com.zhpan.bannerview.BaseViewHolder;

public class DtdMainBannerViewHolder extends BaseViewHolder<DtdMainBannerData> {


    public DtdMainBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindData(DtdMainBannerData data, int bannerPosition, int pageSize) {
        ImageView imageView = (ImageView) findView(R.id.banner_image);
        // An item flagged to load a resource shows getImgRes() and never touches the URL or the
        // error resource.
        if (data.isLoadImgRes()){
            Glide.with(imageView.getContext())
                    .load(data.getImgRes())
                    .into(imageView);
        } else {
            // An error resource of 0 means none is set, so the URL loads bare; a nonzero id serves
            // as both the placeholder while loading and the image shown on failure.
            if (data.getErrorImgRes() != 0) {
                Glide.with(imageView.getContext())
                        .load(data.getUrl())
                        .placeholder(data.getErrorImgRes())
                        .error(data.getErrorImgRes())
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .load(data.getUrl())
                        .into(imageView);
            }
        }
    }

}
