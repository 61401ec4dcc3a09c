/*
 * Opens the rule picker with the current service's rules, copied into an ArrayList for the extra.
 * onActivityResult takes the chosen rule under request code 103, resets the quantity and
 * recomputes the charge.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

class OpenServiceRuleListener implements View.OnClickListener {
    final DtdTakeAwayActivity activity;

    OpenServiceRuleListener(DtdTakeAwayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/Dtd/ActivityServiceRule")
                .withParcelableArrayList("ruleList", new ArrayList<>(activity.service.getRuleList()))
                .navigation(activity.getActivity(), 103);
    }
}
