/*
 * Binds HouseBc items into list rows: each bind loads the item's image with Glide, sets the title
 * text and its visibility flag, and registers the row container for child clicks. The row layout
 * is picked once, at construction, from the channel check. Both layouts must contain iv_image,
 * item_container and tv_title, since convert looks up those ids whichever layout is used.
 */
package com.eltenor.owner.module.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.bean.house.HouseBc;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class HomeBcAdapter extends BaseQuickAdapter<HouseBc, BaseViewHolder> {
    /**
     * Fixed at construction and passed to setGone for tv_title on every bind.
     */
    private boolean hideTitle;

    public HomeBcAdapter(@Nullable List<HouseBc> data) {
        this(false, data);
    }

    public HomeBcAdapter(boolean hideTitle, @Nullable List<HouseBc> data) {
        super(AppConfig.isHaiwenChannel() ? R.layout.haiwen_main_home_item_bc : R.layout.main_home_item_bc, data);
        this.hideTitle = hideTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseBc item) {
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImgUrl())
                .placeholder(R.mipmap.ic_home_goods_default)
                .error(R.mipmap.ic_home_goods_default)
                .into((ImageView) helper.getView(R.id.iv_image));

        ViewUtils.applyTouchFeedback(helper.getView(R.id.item_container));

        helper.setGone(R.id.tv_title, hideTitle);
        helper.setText(R.id.tv_title, item.getTitle());

        helper.addOnClickListener(R.id.item_container);
    }
}
