/*
 * Opens the registration screen when the login screen's register text is clicked, starting it for
 * result with request code 101 from the login activity.
 */
package com.eltenor.owner.platform.user.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class RegisterNavListener implements View.OnClickListener {
    final LoginActivity activity;

    RegisterNavListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance()
                .build("/User/ActivityRegister")
                .navigation(activity.getActivity(), 101);
    }
}
