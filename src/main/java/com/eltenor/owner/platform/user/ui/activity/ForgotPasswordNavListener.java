/*
 * Opens the forgot-password screen from the login screen when the view it is attached to is
 * clicked, carrying over whatever account the user has typed.
 */
package com.eltenor.owner.platform.user.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class ForgotPasswordNavListener implements View.OnClickListener {
    final LoginActivity activity;

    ForgotPasswordNavListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The account text is trimmed and passed as the "mobile" extra. Request code 102 makes
        // this a start-for-result from the login activity.
        ARouter.getInstance()
                .build("/User/ActivityForgetPassword")
                .withString("mobile", activity.viewBinding.accountEdit.getText().toString().trim())
                .navigation(activity.getActivity(), 102);
    }
}
