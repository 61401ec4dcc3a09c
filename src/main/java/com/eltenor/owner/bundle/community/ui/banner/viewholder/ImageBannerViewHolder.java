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
        ImageView iconImage = c(R.id.banner_image);
        // When checked, getCount goes to Glide. Otherwise getName is loaded, and only a non-zero
        // getId is also passed to X and j.
        if (data.isChecked()){
            Glide.u(iconImage.getContext())
                    .s(data.getCount())
                    .z0(iconImage);
        }else if (data.getId() !=0){
            Glide.u(iconImage.getContext())
                    .u(data.getName())
                    .X(data.getId())
                    .j(data.getId())
                    .z0(iconImage);
        }else {
            Glide.u(iconImage.getContext())
                    .u(data.getName())
                    .z0(iconImage);
        }
    }
}
