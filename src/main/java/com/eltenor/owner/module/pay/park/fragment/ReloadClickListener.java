/*
 * Click handler for the fragment's reload text: it shows progress and asks the fragment's
 * presenter to load the car list again.
 */
package com.eltenor.owner.module.pay.park.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final OnLineMonthFragment fragment;

    ReloadClickListener(OnLineMonthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showProgress("");
        fragment.presenter.loadCarList();
    }
}
