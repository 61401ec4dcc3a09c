/*
 * Opens the house address picker with the loaded houses; the chosen address comes back to
 * onActivityResult under request code 101.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

class OpenHouseAddressListener implements View.OnClickListener {
    final DtdTakeAwayActivity activity;

    OpenHouseAddressListener(DtdTakeAwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The houses are copied into an ArrayList because the parcelable list extra takes that
        // type.
        ARouter.getInstance().build("/Dtd/ActivityHouseAddress")
                .withParcelableArrayList("houseList", new ArrayList<>(activity.houseList))
                .navigation(activity.getActivity(), 101);
    }
}
