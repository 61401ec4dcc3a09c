/*
 * Binds HouseHonorInfo.User entries into rows showing name, title and tags text plus a
 * center-cropped image. The container gets press feedback and is registered for child clicks, so
 * taps go to the host's item-child click listener.
 */
package com.eltenor.owner.module.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseHonorInfo;
import com.meltevel.community.common.util.ViewUtils;

public class MainHonorListAdapter extends BaseQuickAdapter<HouseHonorInfo.User, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, HouseHonorInfo.User item) {
        helper.setText(R.id.name_text, item.getName());
        helper.setText(R.id.label_text, item.getTitle());
        helper.setText(R.id.tag_text, item.getTags());

        // centerCrop fills the image view and trims the overflow; the member default drawable
        // shows while loading and on failure.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImage())
                .placeholder(R.mipmap.bg_punit_honor_member_default)
                .error(R.mipmap.bg_punit_honor_member_default)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.image));


        ViewUtils.applyPressFeedback(helper.getView(R.id.container));

        helper.addOnClickListener(R.id.container);
    }

    /**
     * Protected, so only subclasses or classes in this package can create it; it passes layout id
     * 0 and no data.
     */
    protected MainHonorListAdapter() {
        super(0);
    }
}
