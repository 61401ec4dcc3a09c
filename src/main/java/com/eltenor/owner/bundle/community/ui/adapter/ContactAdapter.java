/*
 * Binds each CommunityContact into a community_item_contact row, showing its title and mobile
 * number. It also makes the call icon a child-click target, so the click is handled by the
 * item-child listener set on the adapter rather than in this class.
 */
package com.eltenor.owner.bundle.community.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityContact;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<CommunityContact,BaseViewHolder> {

    public ContactAdapter(@Nullable List<CommunityContact> data) {
        super(R.layout.community_item_contact,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityContact item) {
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_tel,item.getMobile());
        ViewUtils.applyClickEffect(helper.getView(R.id.iv_call));
        // Registering the icon makes its taps reach that listener under this view id; without it,
        // the icon only shows the click effect.
        helper.addOnClickListener(R.id.iv_call);
    }


}
