/*
 * Shows CommunityNews items as rows with an image and a title. The item container is the
 * child-click target, reported through the adapter's item-child listener.
 */
package com.eltenor.owner.bundle.community.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityNews;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<CommunityNews,BaseViewHolder> {

    public NewsAdapter(@Nullable List<CommunityNews> data) {
        super(R.layout.community_item_news,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityNews item) {
        // The default news background stands in while loading and on failure, so a null or broken
        // background URL still leaves the image area filled.
        Glide.with(mContext).asBitmap().load(item.getBgImg())
                .placeholder(R.mipmap.bg_punit_news_default)
                .error(R.mipmap.bg_punit_news_default)
                .into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.tv_title,item.getTitle());
        ViewUtils.applyClickEffect(helper.getView(R.id.item_container));
        helper.addOnClickListener(R.id.item_container);
    }
}
