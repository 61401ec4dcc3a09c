/*
 * Click handler for the add-car button: opens /App/ActivityCarAddPool through ARouter with the
 * pool's ids and the user's mobile taken from the detail activity, and asks for a result under
 * request code 99, which onActivityResult checks.
 */
package com.eltenor.owner.module.car.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class AddCarClickListener implements View.OnClickListener {

    final CarPoolDetailActivity activity;

    AddCarClickListener(CarPoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/App/ActivityCarAddPool")
                .withString("type", "pool")
                .withLong("ruid", activity.ruid)
                .withString("mobile", activity.mobile)
                .withString("cardPoolId", activity.cardPoolId)
                .withLong("punitId", activity.punitId)
                .navigation(activity.getActivity(), 99);
    }
}
