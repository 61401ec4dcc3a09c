/*
 * Click handler that opens the property-contact page through ARouter, using the held
 * HomeFragment's activity as context; HomeFragment attaches it to the toolbar's service-phone
 * icon.
 */
package com.eltenor.owner.module.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class ContactClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    ContactClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/App/ActivityPropertyContact").navigation(fragment.getActivity());
    }
}
