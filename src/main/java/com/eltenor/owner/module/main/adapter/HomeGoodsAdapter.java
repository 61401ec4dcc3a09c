/*
 * Binds Goods items into home list rows. Glide loads the image, showing a default drawable while
 * loading and on error, and the title is set. The sub-title view ends up holding the price string.
 * The container is registered as a clickable child, so taps reach the item-child click listener
 * that the host sets on this adapter.
 */
package com.eltenor.owner.module.main.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.goods.Goods;
import com.meltevel.community.common.util.ViewUtils;
import com.meltevel.community.common.util.StringUtils2;

import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public HomeGoodsAdapter(@Nullable List<Goods> data) {
        super(R.layout.main_home_item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImageUrl())
                .placeholder(R.mipmap.ic_home_goods_default)
                .error(R.mipmap.ic_home_goods_default)
                .into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_sub_title, item.getSubTitle());

        ViewUtils.applyTouchFeedback(helper.getView(R.id.item_container));

        String price = item.getPriceStr();
        // The sub-title view is visible only when the price string is non-empty; otherwise it is
        // GONE.
        helper.setGone(R.id.tv_sub_title, !StringUtils2.isEmpty(price));
        helper.setText(R.id.tv_sub_title, price);

        helper.addOnClickListener(R.id.item_container);
    }
}
