/*
 * Shows each CommunityKeeper as a row with a name and a profile photo. The row container is a
 * child-click target whose taps are reported to the adapter's item-child listener.
 */
package com.eltenor.owner.bundle.community.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityKeeper;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class KeeperAdapter extends BaseQuickAdapter<CommunityKeeper,BaseViewHolder> {

    public KeeperAdapter(@Nullable List<CommunityKeeper> data) {
        super(R.layout.community_item_keeper,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityKeeper item) {
        helper.setText(R.id.tv_name,item.getName());
        // The default keeper icon shows while the photo loads and stays if loading fails, so a
        // missing or broken photo URL still leaves an avatar. centerCrop fills the head view
        // without stretching the image.
        Glide.with(mContext).asBitmap().load(item.getProfPhoto()).centerCrop()
                .placeholder(R.mipmap.ic_house_keeper_default)
                .error(R.mipmap.ic_house_keeper_default)
                .into((ImageView) helper.getView(R.id.iv_head));
        ViewUtils.applyClickEffect(helper.getView(R.id.ll_item_container));
        helper.addOnClickListener(R.id.ll_item_container);
    }
}
