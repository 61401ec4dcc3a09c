/*
 * Binds honor items into the property_item_honor_list rows, showing the title and the background
 * image cropped to fill the image view. The container gets a click effect and is registered for
 * child clicks, so the adapter's listener handles the tap.
 */
package com.eltenor.owner.module.property.adapter.honor;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseHonor;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

/**
 * Honor rows: cover image and title; taps on the row go to the child-click listener.
 */
public class HonorListAdapter extends BaseQuickAdapter<HouseHonor, BaseViewHolder> {

    public HonorListAdapter(@Nullable List<HouseHonor> data) {
        super(R.layout.property_item_honor_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseHonor item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // centerCrop fills the image view and trims whatever overflows, so the cover keeps its
        // aspect ratio.
        Glide.with(mContext).asBitmap().load(item.getBgImg()).centerCrop().into((ImageView) helper.getView(R.id.image));
        // Adds the shared press effect to the row; the tap itself goes through addOnClickListener
        // below.
        ViewUtils.applyClickEffect(helper.getView(R.id.container));
        helper.addOnClickListener(R.id.container);
    }
}
