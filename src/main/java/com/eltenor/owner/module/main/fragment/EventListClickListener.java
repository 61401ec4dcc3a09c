/*
 * Click handler that routes to the property event list page through ARouter from the held
 * HomeFragment's activity; the home screen binds it to its service-record tile.
 */
package com.eltenor.owner.module.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class EventListClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    EventListClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/App/ActivityPropertyEventList").navigation(fragment.getActivity());
    }
}
