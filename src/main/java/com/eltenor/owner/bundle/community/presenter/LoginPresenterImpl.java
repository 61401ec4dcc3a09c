/*
 * Runs two requests for the view given to its constructor and fetches a UserService through
 * ARouter. updateToken stores a refreshed token and then reloads the view, and it reloads on
 * failure too. loadUserInfo saves the fetched user, or removes the token and reports an error.
 * onDestroy clears view, so results that arrive afterwards are ignored.
 */
package com.eltenor.owner.bundle.community.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.api.token.HttpToken;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.community.contract.ActionView;
import com.eltenor.owner.bundle.community.contract.ReportView;
import com.eltenor.owner.platform.user.api.UserApi;
import com.eltenor.owner.platform.user.service.UserService;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.exception.ParseException;

/**
 * Drives two requests for a ReportView. updateToken refreshes the token and loadUserInfo loads and
 * saves the user profile. Every callback returns early when view is null.
 */
public class LoginPresenterImpl implements ActionView {


    private ReportView view;

    private UserService userService;

    public LoginPresenterImpl(ReportView view) {
        this.view = view;
        // The service is found by the router path /User/ServiceMain and cast to UserService, and
        // onUserInfoLoaded uses it to save the user.
        userService = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
    }


    private void onLoginSucceeded(HttpToken token) throws Throwable {
        if (view == null) return;
        // The new token is stored before reload so the reloaded view can use it. The failure path
        // reloads without changing the stored token.
        HttpTokenCompat.get().setToken(token);
        //更新成功
        view.reload();
    }

    private void onLoginFailed(Throwable throwable) throws Throwable {
        if (view == null) return;
        view.reload();
    }

    private void onUserInfoLoaded(User user) throws Throwable {
        if (view == null) return;
        // A null user counts as a failure: the token from login is removed so no half-finished
        // session remains, and an empty error code is reported.
        if (user == null){
            HttpTokenCompat.get().removeToken();
            view.showOpenResult("", "登录后保存信息失败");
            return;
        }
        // The mobile number comes from ConfigLogger under the key mobile, defaulting to an empty
        // string, and is set before saving so the stored user includes it.
        user.setMobile((String) ConfigLogger.get("mobile", ""));
        userService.saveUser(user);
        view.showNetworkError();
    }

    private void onUserInfoFailed(Throwable throwable) throws Throwable {
        if (view == null) return;
        HttpTokenCompat.get().removeToken();
        // A ParseException supplies its own error code to showOpenResult. Any other error sends an
        // empty code with the exception message.
        if (throwable instanceof ParseException) {
            ParseException parseException = (ParseException) throwable;
            view.showOpenResult(parseException.getErrorCode(), parseException.getMessage());
        } else {
            view.showOpenResult("", throwable.getMessage());
        }
    }

    @Override
    public void updateToken() {
        if (view == null) return;
        // RxLife.toMain ties the request to the view's lifecycle owner and delivers both callbacks
        // on the main thread.
        UserApi.updateToken(view.getLifecycleOwner())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe((token) -> onLoginSucceeded(token),
                        (throwable) -> onLoginFailed(throwable));
    }

    @Override
    public void loadUserInfo() {
        if (view == null) return;
        UserApi.getUserInfo(view.getLifecycleOwner())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(user -> onUserInfoLoaded(user),
                        throwable -> onUserInfoFailed(throwable));
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped. Requests in flight keep running, and their callbacks
        // return early on the null check.
        this.view = null;
    }
}
