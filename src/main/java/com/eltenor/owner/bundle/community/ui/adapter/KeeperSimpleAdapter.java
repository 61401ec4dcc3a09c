/*
 * Binds CommunityKeeper items into the simpler community_item_keeper_simple layout. It uses the
 * same default-avatar handling as KeeperAdapter, but different view ids and no click effect.
 */
package com.eltenor.owner.bundle.community.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityKeeper;

import java.util.List;

public class KeeperSimpleAdapter extends BaseQuickAdapter<CommunityKeeper, BaseViewHolder> {
    public KeeperSimpleAdapter(@Nullable List<CommunityKeeper> data) {
        super(R.layout.community_item_keeper_simple, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityKeeper item) {
        helper.setText(R.id.title_text, item.getName());
        Glide.with(mContext).asBitmap().load(item.getProfPhoto()).centerCrop()
                .placeholder(R.mipmap.ic_house_keeper_default)
                .error(R.mipmap.ic_house_keeper_default)
                .into((ImageView) helper.getView(R.id.image));
        // The whole container is registered as the click target, and a listener set on the adapter
        // tells it apart by this id.
        helper.addOnClickListener(R.id.container);
    }
}
