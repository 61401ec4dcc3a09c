/*
 * Fills community_item_life rows from CommunityLifeMenu entries. Each row shows the entry's name
 * and an icon, then registers a child click on its container so the host's child-click listener
 * gets the taps. Item ids come from each entry's getId.
 */
package com.eltenor.owner.bundle.community.ui.banner.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityLifeMenu;

import java.util.List;

public class LifeMenuAdapter extends BaseQuickAdapter<CommunityLifeMenu, BaseViewHolder> {

    public LifeMenuAdapter(@Nullable List<CommunityLifeMenu> data) {
        super(R.layout.community_item_life, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityLifeMenu item) {
        helper.setText(R.id.title_text, item.getName());
        // Local entries take a bundled resource id from getImgRes. Other entries load getBgImg
        // with Glide and show community_life_menu_more while loading and on failure.
        if (item.isLocalItem()) {
            ImageView iconImage = helper.getView(R.id.image);
            iconImage.setImageResource(item.getImgRes());
        } else {
            ImageView iconImage = helper.getView(R.id.image);
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getBgImg())
                    .placeholder(R.mipmap.community_life_menu_more)
                    .error(R.mipmap.community_life_menu_more)
                    .into(iconImage);
        }
        helper.addOnClickListener(R.id.ll_item_container);
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions return -1 instead of reaching getItem. For example, position 5
        // with 5 items gives -1.
        if (position < 0 || position >= getData().size()) {
            return -1L;
        } else {
            return getItem(position).getId();
        }
    }
}
