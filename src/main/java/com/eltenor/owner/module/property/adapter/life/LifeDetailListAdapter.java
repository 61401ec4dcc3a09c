/*
 * Binds life service entries into the property_item_life_detail rows, with an image, a name and
 * the tag list joined into one line. The container is registered for child clicks, so the owner's
 * listener handles taps.
 */
package com.eltenor.owner.module.property.adapter.life;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseLife;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

/**
 * Life service entries: image, name and tags joined by spaces.
 */
public class LifeDetailListAdapter extends BaseQuickAdapter<HouseLife, BaseViewHolder> {

    public LifeDetailListAdapter(@Nullable List<HouseLife> data) {
        super(R.layout.property_item_life_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseLife item) {
        // The empty-image drawable shows while loading and also when the url fails or is missing.
        Glide.with(mContext).asBitmap().load(item.getImgUrl())
                .placeholder(R.mipmap.ic_image_empty)
                .error(R.mipmap.ic_image_empty)
                .into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.tv_title, item.getName());
        // A null tag list shows as an empty text; otherwise tags are joined by single spaces, so
        // ["a", "b"] becomes "a b".
        helper.setText(R.id.tv_tags, item.getTagList() == null ? "" : TextUtils.join(" ", item.getTagList()));
        ViewUtils.applyClickEffect(helper.getView(R.id.container));
        helper.addOnClickListener(R.id.container);
    }
}
