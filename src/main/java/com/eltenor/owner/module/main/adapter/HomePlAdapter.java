/*
 * Binds HousePl items into home list rows: Glide loads the background image, the title is shown,
 * and the sub-title view carries the price string. The container gets touch feedback and is
 * registered for child clicks, so taps reach the host's item-child click listener.
 */
package com.eltenor.owner.module.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HousePl;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.util.StringUtils2;

import java.util.List;

public class HomePlAdapter extends BaseQuickAdapter<HousePl, BaseViewHolder> {

    public HomePlAdapter(@Nullable List<HousePl> data) {
        super(R.layout.main_home_item_pl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousePl item) {
        Glide.with(mContext)
                .asBitmap()
                .load(item.getBgImg())
                .placeholder(R.mipmap.ic_home_goods_default)
                .error(R.mipmap.ic_home_goods_default)
                .into((ImageView) helper.getView(R.id.iv_image));

        helper.setText(R.id.tv_title, item.getTitle());

        ViewUtils.applyTouchFeedback(helper.getView(R.id.item_container));

        // getPriceStr is read twice here; the view is GONE when StringUtils2.isEmpty reports the
        // price empty, and VISIBLE otherwise.
        helper.setGone(R.id.tv_sub_title, !StringUtils2.isEmpty(item.getPriceStr()));
        helper.setText(R.id.tv_sub_title, item.getPriceStr());

        helper.addOnClickListener(R.id.item_container);
    }
}
