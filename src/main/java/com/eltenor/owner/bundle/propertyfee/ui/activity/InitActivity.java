/*
 * Launch screen that decides where a property-fee user goes. With no usable token it sends them to
 * login; otherwise it refreshes the token if needed, loads and saves the user, and opens the main
 * property-fee page. The activity serves as the presenter's view: onAuthSuccess chains into
 * fetching user info, onUserSaved opens the main page, and onAuthFailed shows the message and
 * falls back to login. Every outcome ends by finishing this activity.
 */
package com.eltenor.owner.bundle.propertyfee.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.api.token.HttpToken;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.lifecycle.api.AppLifecycleHelper;
import com.eltenor.owner.bundle.propertyfee.contract.PropertyFeeController;
import com.eltenor.owner.bundle.propertyfee.contract.PropertyFeeView;
import com.eltenor.owner.bundle.propertyfee.presenter.PropertyFeePresenter;
import com.eltenor.owner.bundle.propertyfee.databinding.PropertyfeeActivityInitBinding;

public class InitActivity extends BaseActivity2<PropertyfeeActivityInitBinding> implements PropertyFeeView {

    private PropertyFeeController presenter;

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    @Override
    protected boolean enableStatusBarDarkMode() {
        return true;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The presenter has to exist before checkLoginStatus, which may call it immediately.
        presenter = new PropertyFeePresenter(this);
        checkLoginStatus();
    }

    private void checkLoginStatus() {
        AppLifecycleHelper.init(getApplication());
        HttpToken token = HttpTokenCompat.get().getHttpToken();
        // A missing or expired token goes straight to login. A valid token that needs refreshing
        // is refreshed first, and the user-info load then follows through onAuthSuccess.
        if (null == token || HttpTokenCompat.get().checkTokenExpired()) {
            navigateToLogin();
        } else {
            if (HttpTokenCompat.get().checkNeedRefreshToken()) {
                presenter.refreshToken();
            } else {
                fetchUserInfo();
            }
        }
    }

    private void fetchUserInfo() {
        presenter.loadUserInfo();
    }

    private void navigateToLogin() {
        ARouter.getInstance().build("/User/ActivityLogin")
                .withString("loginSuccessToPageRoute", "/PropertyFee/ActivityMain")
                .navigation(getContext());
        finish();
    }

    @Override
    public void onAuthSuccess() {
        fetchUserInfo();
    }

    @Override
    public void onAuthFailed(String errorCode, String errorMessage) {
        // Only the message is shown; the error code is not used before restarting at login.
        showError(errorMessage);
        navigateToLogin();
    }

    @Override
    public void onUserSaved() {
        ARouter.getInstance().build("/PropertyFee/ActivityMain").navigation(getContext());
        finish();
    }

    // Back is ignored while the login state is being checked.
    @Override
    public void onBackPressed() {
    }
}
