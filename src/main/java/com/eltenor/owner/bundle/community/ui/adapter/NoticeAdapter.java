/*
 * Shows CommunityNotice items with an image, a title and a time string. The time string is taken
 * unchanged from the item, whereas HonorAdapter formats the date itself.
 */
package com.eltenor.owner.bundle.community.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityNotice;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<CommunityNotice,BaseViewHolder> {

    public NoticeAdapter(@Nullable List<CommunityNotice> data) {
        super(R.layout.community_item_notice,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityNotice item) {
        // Uses the same default news background as NewsAdapter for both placeholder and error.
        Glide.with(mContext).asBitmap().load(item.getImgUrl())
                .placeholder(R.mipmap.bg_punit_news_default)
                .error(R.mipmap.bg_punit_news_default)
                .into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time,item.getTimeStr());
        ViewUtils.applyClickEffect(helper.getView(R.id.item_container));
        // Taps on the container reach the adapter's item-child listener under this id; without
        // this registration, the container would only show the click effect.
        helper.addOnClickListener(R.id.item_container);
    }
}
