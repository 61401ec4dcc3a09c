/*
 * Shows service team members with a name, the title text in the position view, and a profile
 * photo. The row container is made a child-click target.
 */
package com.eltenor.owner.bundle.community.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityServiceTeam;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class ServiceTeamAdapter extends BaseQuickAdapter<CommunityServiceTeam,BaseViewHolder> {

    public ServiceTeamAdapter(@Nullable List<CommunityServiceTeam> data) {
        super(R.layout.community_item_service_team,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityServiceTeam item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_position,item.getTitle());
        // Reuses the default keeper avatar for loading and failure. centerCrop fills the head view
        // without stretching the photo.
        Glide.with(mContext).asBitmap().load(item.getProfPhoto()).centerCrop()
                .placeholder(R.mipmap.ic_house_keeper_default)
                .error(R.mipmap.ic_house_keeper_default)
                .into((ImageView) helper.getView(R.id.iv_head));
        // The click effect and the listener registration target the same container, so the visual
        // feedback covers exactly the area that reports taps.
        ViewUtils.applyClickEffect(helper.getView(R.id.ll_item_container));
        helper.addOnClickListener(R.id.ll_item_container);
    }
}
