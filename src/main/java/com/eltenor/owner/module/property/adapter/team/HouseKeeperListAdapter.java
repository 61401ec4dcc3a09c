/*
 * Shows each house keeper's real name in the title view and reports taps on the container as child
 * clicks, so the owner's item-child listener handles them.
 */
package com.eltenor.owner.module.property.adapter.team;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.HouseKeeper;

public class HouseKeeperListAdapter extends BaseQuickAdapter<HouseKeeper, BaseViewHolder> {
    protected HouseKeeperListAdapter() {
        // Layout resource 0 is handed to the base adapter here.
        super(0);

    }

    @Override
    protected void convert(BaseViewHolder helper, HouseKeeper item) {
        helper.setText(R.id.title_text, item.getRealName());
        helper.addOnClickListener(R.id.container);
    }
}
