/*
 * Sends the login request when the login button is clicked, but only if
 * LoginActivity.validateInput accepts the form.
 */
package com.eltenor.owner.platform.user.ui.activity;

import android.view.View;

class LoginSubmitListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            String account = activity.viewBinding.accountEdit.getText().toString().trim();
            String pwd = activity.viewBinding.passwordEdit.getText().toString().trim();
            // verifyData cannot be null here, because validateInput returns false while it is
            // null.
            String cVal = activity.verifyData.getCodeId();
            String cCode = activity.viewBinding.codeEdit.getText().toString().trim();
            activity.presenter.login(account, pwd, cVal, cCode);
        }
    }
}
