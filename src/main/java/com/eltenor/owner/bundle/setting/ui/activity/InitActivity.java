/*
 * Acts as a launch gate that picks the next screen from the stored HTTP token. A valid token that
 * needs refreshing is refreshed first, and a valid token then leads to fetching the user. A saved
 * user opens the notification screen. A missing or expired token, or a user error, opens login
 * with that same screen as the target after login.
 */
package com.eltenor.owner.bundle.setting.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.lifecycle.api.AppLifecycleHelper;
import com.eltenor.owner.bundle.setting.contract.AccountPresenter;
import com.eltenor.owner.bundle.setting.contract.AccountView;
import com.eltenor.owner.bundle.setting.databinding.SettingActivityInitBinding;
import com.eltenor.owner.bundle.setting.presenter.AccountPresenterImpl;

public class InitActivity extends BaseActivity2<SettingActivityInitBinding> implements AccountView {

    private AccountPresenter tokenPresenter;

    private void proceedToHome() {
        tokenPresenter.fetchUser();
    }

    private void checkLoginState() {
        AppLifecycleHelper.register(getApplication());
        // A null token and an expired token both go to login. The result of fetchToken arrives at
        // onComplete, which then fetches the user.
        if (HttpTokenCompat.get().getHttpToken() != null && !HttpTokenCompat.get().checkTokenExpired()) {
            if (HttpTokenCompat.get().checkNeedRefreshToken()) {
                tokenPresenter.fetchToken();
            } else {
                proceedToHome();
            }
        } else {
            navigateToLogin();
        }
    }

    private void navigateToLogin() {
        ARouter.getInstance().build("/User/ActivityLogin").withString("loginSuccessToPageRoute", "/Setting/ActivityAppNotification").navigation(getContext());
        // finish removes this gate screen, so pressing back from the next screen does not return
        // here.
        finish();
    }

    @Override
    public void onComplete() {
        proceedToHome();
    }

    @Override
    public void showUserError(String title, String error) {
        showError(error);
        navigateToLogin();
    }

    @Override
    public void onUserSaved() {
        ARouter.getInstance().build("/Setting/ActivityAppNotification").navigation(getContext());
        finish();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        tokenPresenter = new AccountPresenterImpl(this);
        checkLoginState();
    }

    @Override
    protected boolean enableStatusBarDarkMode() {
        return true;
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    /**
     * The back press is swallowed without calling super, so the user cannot leave while the checks
     * run.
     */
    @Override
    public void onBackPressed() {
    }
}
