/*
 * Applies the house tapped in the menu; which indexes houseList directly because
 * HouseClickListener built the rows from that list in the same order, and the house row is then
 * redrawn.
 */
package com.eltenor.owner.module.article.activity;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

class HouseSelectListener implements OnMenuItemClickListener<BottomMenu> {
    final HouseClickListener owner;

    HouseSelectListener(HouseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
        owner.activity.selectedHouse = owner.activity.houseList.get(which);
        owner.activity.refreshHouseText();
        return false;
    }
}
