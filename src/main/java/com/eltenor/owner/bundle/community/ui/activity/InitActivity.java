/*
 * Decides where the app starts from the saved token: it asks the presenter to refresh the token
 * when that is due, loads user info when the token is valid, and sends the user to login when
 * there is no token or it has expired. LoginPresenterImpl reports back through the ReportView
 * methods, which either open the main page or fall back to login.
 */
package com.eltenor.owner.bundle.community.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.base.lifecycle.api.AppLifecycleHelper;
import com.eltenor.owner.bundle.community.contract.ActionView;
import com.eltenor.owner.bundle.community.contract.ReportView;
import com.eltenor.owner.bundle.community.databinding.CommunityActivityInitBinding;
import com.eltenor.owner.bundle.community.presenter.LoginPresenterImpl;

/**
 * 检查登录状态后跳转
 */
public class InitActivity extends BaseActivity2<CommunityActivityInitBinding> implements ReportView {

    private ActionView presenter;

    private void loadUserInfo() {
        presenter.loadUserInfo();
    }

    private void checkLoginState() {
        AppLifecycleHelper.init(getApplication());
        // A token must exist and be unexpired; otherwise login opens and is told to continue to
        // /Community/ActivityMain afterwards.
        if (HttpTokenCompat.get().getHttpToken() != null && !HttpTokenCompat.get().checkTokenExpired()) {
            if (HttpTokenCompat.get().checkNeedRefreshToken()) {
                presenter.updateToken();
            } else {
                loadUserInfo();
            }
        } else {
            navigateToLogin();
        }
    }

    private void navigateToLogin() {
        // finish removes this page, so back from login does not return here.
        ARouter.getInstance().build("/User/ActivityLogin").withString("loginSuccessToPageRoute", "/Community/ActivityMain").navigation(getContext());
        finish();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

        presenter = new LoginPresenterImpl(this);
        checkLoginState();
    }

    @Override
    public void reload() {
        loadUserInfo();
    }

    @Override
    public void showOpenResult(String code, String message) {
        showError(message);
        // Any failure reported here sends the user back to login after showing the message.
        navigateToLogin();

    }

    @Override
    public void showNetworkError() {
        // Without a network the main page is opened anyway.
        ARouter.getInstance().build("/Community/ActivityMain").navigation(getContext());
        finish();
    }

    /**
     * The override is empty and does not call super, so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected boolean enableStatusBarDarkMode() {
        //返回true表示开启状态栏暗色模式，false表示关闭
        return true;
    }

    @Override
    protected boolean enableSwipeBack() {
        //返回true表示启用滑动返回，false表示禁用
        return false;
    }
}
