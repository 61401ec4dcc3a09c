/*
 * Renders one honor banner page. bindData loads the item's getBgImg into the image view with
 * Glide, center-cropped, with bg_punit_event_default as both placeholder and error image. It then
 * writes the title and gives the image container a click effect and a new
 * HonorBannerClickListener.
 */
package com.eltenor.owner.bundle.community.ui.banner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityHonor;
import com.meltevel.community.common.util.ViewUtils;
import com.zhpan.bannerview.BaseViewHolder;

public class HonorBannerViewHolder extends BaseViewHolder<CommunityHonor> {

    public HonorBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindData(CommunityHonor data, int position, int pageSize) {
        final ImageView iconImage = findView(R.id.image);
        Glide.with(iconImage.getContext())
                .asBitmap()
                .load(data.getBgImg())
                .centerCrop()
                .placeholder(R.mipmap.bg_punit_event_default)
                .error(R.mipmap.bg_punit_event_default)
                .into(iconImage);
        TextView titleText = findView(R.id.title_text);
        titleText.setText(data.getTitle());
        View fl_image_container = findView(R.id.fl_image_container);
        ViewUtils.applyClickEffect(fl_image_container);
        // A new listener is created on every bind, and it keeps a reference to this holder.
        setOnClickListener(R.id.fl_image_container, new HonorBannerClickListener(this));
    }
}
