/*
 * Lists HouseBc items with an image and a title per row. Taps on the row container are reported as
 * child clicks, so the owner's child click listener handles them.
 */
package com.eltenor.owner.module.property.adapter.bc;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseBc;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class HouseBcListAdapter extends BaseQuickAdapter<HouseBc, BaseViewHolder> {
    public HouseBcListAdapter(@Nullable List<HouseBc> data) {
        super(R.layout.property_item_bc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseBc item) {
        // The same default drawable serves as placeholder and error image, so a missing or failing
        // URL still shows a center-cropped picture.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImgUrl())
                .centerCrop()
                .placeholder(R.mipmap.bg_punit_event_default)
                .error(R.mipmap.bg_punit_event_default)
                .into((ImageView) helper.getView(R.id.image));

        helper.setText(R.id.tv_title, item.getTitle());

        ViewUtils.setItemClickEffect(helper.getView(R.id.item_container));
        helper.addOnClickListener(R.id.item_container);
    }

    @Override
    public long getItemId(int position) {
        // Returns the item's own id for valid positions and -1 otherwise; for example, position 5
        // in a list of 5 yields -1.
        if (position >= 0 && position < getData().size()) {
            return getItem(position).getId();
        }
        return -1;
    }
}
