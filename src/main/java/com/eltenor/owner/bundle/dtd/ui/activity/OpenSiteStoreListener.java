/*
 * Opens the pickup site picker with a title and the loaded sites copied into an ArrayList. The
 * chosen site returns through onActivityResult under request code 102 and replaces the current
 * one.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

class OpenSiteStoreListener implements View.OnClickListener {
    final DtdTakeAwayActivity activity;

    OpenSiteStoreListener(DtdTakeAwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/Dtd/ActivitySiteStore")
                .withString("title", "选择取货地址")
                .withParcelableArrayList("siteList", new ArrayList<>(activity.siteList))
                .navigation(activity.getActivity(), 102);
    }
}
