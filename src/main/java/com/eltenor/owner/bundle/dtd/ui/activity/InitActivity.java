/*
 * Decides at launch whether the user goes to the login screen or the main screen. checkLogin
 * inspects the stored HTTP token: with none, or an expired one, it routes to login; otherwise the
 * presenter either refreshes the token or loads user info. The presenter answers through
 * RetryView: hideDialog opens the main screen, showDialog shows the error and falls back to login,
 * and onRetry loads user info again. Each route finishes this activity.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.lifecycle.api.AppLifecycleHelper;
import com.eltenor.owner.bundle.dtd.presenter.LoginPresenterImpl;
import com.eltenor.owner.bundle.dtd.view.LoadingView2;
import com.eltenor.owner.bundle.dtd.view.RetryView;
import com.eltenor.owner.bundle.dtd.databinding.DtdActivityInitBinding;

public class InitActivity
        extends BaseActivity2<DtdActivityInitBinding>
        implements RetryView{
    private LoadingView2 presenter;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter = new LoginPresenterImpl(this);
        checkLogin();
    }

    private void loadData() {
        presenter.loadUserInfo();
    }

    /**
     * 检查是否处于登录状态
     */
    private void checkLogin() {
        AppLifecycleHelper.init(getApplication());
        // Either a missing or an expired token forces a fresh login.
        if (HttpTokenCompat.get().getHttpToken() == null
                || HttpTokenCompat.get().checkTokenExpired()) {
            goToLogin();
        } else {
            // A valid token that is due for refresh is updated through the presenter. A token
            // that needs no refresh goes to loadData.
            if (HttpTokenCompat.get().checkNeedRefreshToken()) {
                presenter.updateToken();
            } else {
                loadData();
            }
        }
    }

    @Override
    protected boolean enableStatusBarDarkMode() {
        return true;
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    private void goToLogin() {
        // The extra names /Dtd/ActivityMain as the page for the login screen to continue to.
        ARouter.getInstance()
                .build("/User/ActivityLogin")
                .withString("loginSuccessToPageRoute", "/Dtd/ActivityMain")
                .navigation(getContext());
        // finish takes this screen off the back stack, so going back from login does not return
        // here.
        finish();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void showDialog(String errorTitle, String errorMsg) {
        showError(errorMsg);
        goToLogin();
    }

    @Override
    public void hideDialog() {
        // Reached when the presenter finishes without error, so the main screen opens and this
        // screen closes.
        ARouter.getInstance()
                .build("/Dtd/ActivityMain")
                .navigation(getContext());
        finish();
    }

    /**
     * Back is ignored, so the user cannot leave while the check is running.
     */
    @Override
    public void onBackPressed() {

    }
}
