/*
 * Fills one honor banner page. Glide loads the background as a center-cropped bitmap and uses the
 * default event image as placeholder and error image. The page sets the title, then gives the
 * image container click feedback and a HonorBannerClickListener.
 */
package com.eltenor.owner.view.banner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseHonor;
import com.meltevel.community.common.util.ViewUtils;
import com.zhpan.bannerview.BaseViewHolder;

public class HonorBannerViewHolder extends BaseViewHolder<HouseHonor> {

    public HonorBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindHonor(final HouseHonor honor, final int position, final int pageSize) {
        ImageView image = findView(R.id.image);
        Glide.with(image.getContext())
                .asBitmap()
                .load(honor.getBgImg())
                .centerCrop()
                .placeholder(R.mipmap.bg_punit_event_default)
                .error(R.mipmap.bg_punit_event_default)
                .into(image);
        TextView title_text = findView(R.id.title_text);
        title_text.setText(honor.getTitle());

        ViewUtils.applyClickFeedback(findView(R.id.fl_image_container));
        // Each bind creates a fresh listener holding this honor and position, so a recycled page
        // opens the honor it currently displays.
        setOnClickListener(R.id.fl_image_container,new HonorBannerClickListener(HonorBannerViewHolder.this,position,honor));
    }
}
