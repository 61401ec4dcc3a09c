/*
 * Applies a choice from the house bottom menu: the item index maps straight into the activity's
 * houses list, which the menu was built from in the same order, and then the shown house text is
 * refreshed.
 */
package com.eltenor.owner.module.meterfee.activity;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

class HouseSelectItemListener implements OnMenuItemClickListener<BottomMenu> {

    final HouseSelectClickListener listener;

    HouseSelectItemListener(HouseSelectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
        listener.activity.selectedHouse = listener.activity.houses.get(index);
        listener.activity.showSelectedHouse();
        return false;
    }
}
