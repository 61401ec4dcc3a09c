/*
 * Shows one image banner page. bindData chooses one of three Glide loads into banner_image, based
 * on the item's isChecked flag and its getId value.
 */
package com.eltenor.owner.bundle.community.ui.banner.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.model.ListItem;
import com.zhpan.bannerview.BaseViewHolder;

public class ImageBannerViewHolder extends BaseViewHolder<ListItem> {

    public ImageBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindData(ListItem data, int position, int pageSize) {
        ImageView iconImage = findView(R.id.banner_image);
        // When checked, getCount goes to Glide. Otherwise getName is loaded, and only a non-zero
        // getId is also passed to placeholder and error.
        if (data.isChecked()){
            // The value of getCount goes to load as it is. No placeholder or error is set in this
            // branch, even when getId is non-zero.
            Glide.with(iconImage.getContext())
                    .load(data.getCount())
                    .into(iconImage);
        }else if (data.getId() !=0){
            Glide.with(iconImage.getContext())
                    .load(data.getName())
                    .placeholder(data.getId())
                    .error(data.getId())
                    .into(iconImage);
        }else {
            Glide.with(iconImage.getContext())
                    .load(data.getName())
                    .into(iconImage);
        }
    }
}
