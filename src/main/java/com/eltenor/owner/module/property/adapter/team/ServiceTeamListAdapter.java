/*
 * Binds service team members into rows using a single layout. convert writes the name and title,
 * loads the profile photo center-cropped with a default image, and adds a ripple to the item
 * container. Taps on that container are reported as child clicks to whoever set the adapter's
 * listener.
 */
package com.eltenor.owner.module.property.adapter.team;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseServiceTeam;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class ServiceTeamListAdapter extends BaseQuickAdapter<HouseServiceTeam, BaseViewHolder> {
    public ServiceTeamListAdapter(@Nullable List<HouseServiceTeam> data) {
        super(R.layout.property_service_team_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseServiceTeam item) {
        helper.setText(R.id.title_text, item.getName());
        helper.setText(R.id.position_text, item.getTitle());

        // The same default image covers both the loading state and a failed or empty photo
        // address.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getProfPhoto())
                .centerCrop()
                .placeholder(R.mipmap.bg_punit_honor_member_default)
                .error(R.mipmap.bg_punit_honor_member_default)
                .into((ImageView) helper.getView(R.id.image));

        // The ripple and the click listener go on the same container, so the touch feedback
        // matches the area that reacts.
        ViewUtils.addRipple(helper.getView(R.id.ll_item_container));
        helper.addOnClickListener(R.id.ll_item_container);

    }
}
