/*
 * Click handler that opens the property recommendation list through ARouter from the held
 * HomeFragment's activity; the home screen binds it to its news tile.
 */
package com.eltenor.owner.module.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class RecommendListClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    RecommendListClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/App/ActivityPropertyRecommendList").navigation(fragment.getActivity());
    }
}
