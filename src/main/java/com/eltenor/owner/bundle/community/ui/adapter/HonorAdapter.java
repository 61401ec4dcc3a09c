/*
 * Renders honor entries as rows with a title, a relative publish time and a cropped background
 * image, and uses each entry's own id as its item id. Taps on the row container go to the
 * adapter's item-child click listener.
 */
package com.eltenor.owner.bundle.community.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityHonor;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class HonorAdapter extends BaseQuickAdapter<CommunityHonor,BaseViewHolder> {

    public HonorAdapter(@Nullable List<CommunityHonor> data) {
        super(R.layout.community_item_honor,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityHonor item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // The creation date is converted by FormatUtils.formatRelativeTime and placed after a
        // fixed publish-time label.
        helper.setText(R.id.tv_time,String.format("发布时间:%s", FormatUtils.formatRelativeTime(item.getCreateDate())));
        Glide.with(mContext).asBitmap().load(item.getBgImg()).centerCrop().into((ImageView) helper.getView(R.id.image));
        ViewUtils.applyClickEffect(helper.getView(R.id.ll_item_container));
        helper.addOnClickListener(R.id.ll_item_container);
    }

    @Override
    public long getItemId(int position) {
        // A position outside the data list, such as 3 in a three-item list, returns -1L instead of
        // throwing an index error.
        return position >= 0 && position < getData().size() ?
                getItem(position).getId() :
                -1L;
    }
}
