/*
 * Opens the /Dtd/ActivityMain route from the held HomeFragment's activity; HomeFragment attaches
 * it to the errand image shown when errands are enabled.
 */
package com.eltenor.owner.module.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class MainClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    MainClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/Dtd/ActivityMain").navigation(fragment.getActivity());
    }
}
