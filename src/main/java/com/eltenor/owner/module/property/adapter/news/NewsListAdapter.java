package com.eltenor.owner.module.property.adapter.news;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseNews;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

/**
 * News rows: cover image and title; taps on the row go to the child-click listener. The compact
 * form, used in the house page's news section, leaves the cover out.
 */
public class NewsListAdapter extends BaseQuickAdapter<HouseNews, BaseViewHolder> {

    private final boolean compact;

    public NewsListAdapter(@Nullable List<HouseNews> data) {
        this(data, false);
    }

    public NewsListAdapter(@Nullable List<HouseNews> data, boolean compact) {
        super(R.layout.property_item_news_list, data);
        this.compact = compact;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseNews item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setGone(R.id.image, !compact);
        if (!compact) {
            Glide.with(mContext).asBitmap().load(item.getBgImg())
                    .placeholder(R.mipmap.bg_punit_news_default)
                    .error(R.mipmap.bg_punit_news_default)
                    .into((ImageView) helper.getView(R.id.image));
        }
        ViewUtils.applyClickEffect(helper.getView(R.id.container));
        helper.addOnClickListener(R.id.container);
    }
}
