/*
 * Refreshes the login token and fetches the user's profile, reporting outcomes to a RetryView. A
 * token result, success or failure, triggers view.onRetry. A loaded profile gets the saved mobile
 * number and is stored through UserService, which is looked up through ARouter at construction
 * time. Any failure to load the profile removes the stored token and shows a dialog.
 */
package com.eltenor.owner.bundle.dtd.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.api.token.HttpToken;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.dtd.view.LoadingView2;
import com.eltenor.owner.bundle.dtd.view.RetryView;
import com.eltenor.owner.platform.user.api.UserApi;
import com.eltenor.owner.platform.user.service.UserService;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.exception.ParseException;

/**
 * 登录
 */
public class LoginPresenterImpl implements LoadingView2 {

    private RetryView view;
    /**
     * Looked up by route path in the constructor and used only to save the loaded user.
     */
    private UserService userService;

    public LoginPresenterImpl(RetryView view) {
        this.view = view;

        userService = (UserService) ARouter.getInstance()
                .build("/User/ServiceMain")
                .navigation();
    }

    @Override
    public void updateToken() {
        if (view == null) return;

        // The lifecycle owner is passed to the request itself and also to RxLife.toMain, which
        // delivers results on the main thread.
        UserApi.updateToken(view.getLifecycleOwner())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(httpToken -> onTokenReceived(httpToken), throwable -> onTokenError(throwable));
    }

    @Override
    public void loadUserInfo() {
        if (view == null) return;

        UserApi.getUserInfo(view.getLifecycleOwner())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(user -> onUserReceived(user), throwable -> onUserError(throwable));
    }

    private void onTokenReceived(HttpToken httpToken) throws Throwable {
        if (view == null) return;

        // The new token is stored before onRetry, so any request the view retries uses it.
        HttpTokenCompat.get().setToken(httpToken);

        view.onRetry();
    }

    private void onUserReceived(User user) throws Throwable {
        if (view == null) return;

        // A null user counts as a failed login: the token is removed so no half-finished session
        // remains.
        if (user == null) {
            HttpTokenCompat.get().removeToken();
            view.showDialog("", "登录后保存信息失败");
            return;
        }

        // The mobile number is read from ConfigLogger with an empty-string default and set on the
        // user before it is saved.
        user.setMobile((String) ConfigLogger.get("mobile", ""));
        userService.saveUser(user);

        view.hideDialog();
    }

    private void onTokenError(Throwable throwable) throws Throwable {
        if (view == null) return;

        // Token errors are not shown; the view retries just as it does on success.
        view.onRetry();
    }

    private void onUserError(Throwable throwable) throws Throwable {
        if (view == null) return;

        // The token is removed before the dialog is shown, for every kind of error.
        HttpTokenCompat.get().removeToken();

        // A ParseException carries the server's error code; other errors show an empty code with
        // the exception's message.
        if (throwable instanceof ParseException) {
            ParseException parseException = (ParseException) throwable;
            view.showDialog(parseException.getErrorCode(), parseException.getMessage());
        } else {
            view.showDialog("", throwable.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Clearing view makes every callback here return early after destruction.
        this.view = null;
    }
}
