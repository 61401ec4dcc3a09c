/*
 * Binds life service menu cells, showing each item's name and either a bundled icon resource or a
 * remote image. Which of the two is used depends on isLocalItem, and the container forwards taps
 * to the child-click listener.
 */
package com.eltenor.owner.module.property.adapter.life;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseLifeInfo;

import java.util.List;

/**
 * Life service menu cells: icon and name. Local cells, such as "更多", show a bundled icon; the
 * others load their image.
 */
public class LifeMenuAdapter extends BaseQuickAdapter<HouseLifeInfo.Item, BaseViewHolder> {

    public LifeMenuAdapter(@Nullable List<HouseLifeInfo.Item> data) {
        super(R.layout.property_item_life_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseLifeInfo.Item item) {
        helper.setText(R.id.tv_title, item.getName());
        ImageView icon = helper.getView(R.id.image);
        if (item.isLocalItem()) {
            // Local items carry a drawable resource id rather than a url, so Glide is not used for
            // them.
            icon.setImageResource(item.getLocalIcon());
        } else {
            // The "more" icon stands in while the remote image loads and when it fails.
            Glide.with(mContext).asBitmap().load(item.getBgImg())
                    .placeholder(R.mipmap.ic_life_menu_more)
                    .error(R.mipmap.ic_life_menu_more)
                    .into(icon);
        }
        helper.addOnClickListener(R.id.container);
    }
}
