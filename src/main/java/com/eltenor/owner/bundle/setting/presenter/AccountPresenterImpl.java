/*
 * Drives the account screen. fetchToken and fetchUser each subscribe to a UserApi request tied to
 * the view's lifecycle owner and route the result to a private success or failure handler. A
 * received token is stored through HttpTokenCompat. A received user is given the stored mobile
 * number and saved through the UserService found via ARouter. Both user-failure paths remove the
 * stored token before reporting. After onDestroy clears the view, new fetches return at once and
 * late results are dropped.
 */
package com.eltenor.owner.bundle.setting.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.api.token.HttpToken;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.setting.contract.AccountPresenter;
import com.eltenor.owner.bundle.setting.contract.AccountView;
import com.eltenor.owner.platform.user.api.UserApi;
import com.eltenor.owner.platform.user.service.UserService;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.exception.ParseException;

public class AccountPresenterImpl implements AccountPresenter {

    private AccountView view;

    private UserService userService;

    public AccountPresenterImpl(AccountView view) {
        this.view = view;
        // Resolved once through the ARouter path /User/ServiceMain; it is used only to save a
        // received user.
        this.userService = (UserService) ARouter.getInstance()
                .build("/User/ServiceMain").navigation();
    }

    private void onTokenReceived(HttpToken token) throws Throwable {
        if (view == null) {
            return;
        }
        HttpTokenCompat.get().setToken(token);
        view.onComplete();
    }

    /**
     * Failure ends in the same onComplete call as success and leaves the stored token unchanged.
     */
    private void onTokenFailed(Throwable e) throws Throwable {
        if (view == null) {
            return;
        }
        view.onComplete();
    }

    private void onUserReceived(User user) throws Throwable {
        if (view == null) {
            return;
        }
        // A null user is treated as a failure: the token is removed and an error with an empty
        // code is shown.
        if (user == null) {
            HttpTokenCompat.get().removeToken();
            view.showUserError("", "登录后保存信息失败");
            return;
        }
        // The mobile number is read from ConfigLogger under the key mobile, defaulting to an empty
        // string. It is set before saving, so the saved user carries it.
        user.setMobile((String) ConfigLogger.get("mobile", ""));
        userService.saveUser(user);
        view.onUserSaved();
    }

    private void onUserFailed(Throwable e) throws Throwable {
        if (view == null) {
            return;
        }
        HttpTokenCompat.get().removeToken();
        // A ParseException supplies its own error code; any other error reports an empty code with
        // the exception message.
        if (e instanceof ParseException) {
            ParseException parseException = (ParseException) e;
            view.showUserError(parseException.getErrorCode(), parseException.getMessage());

        } else {
            view.showUserError("", e.getMessage());
        }
    }

    @Override
    public void fetchToken() {
        if (view == null) {
            return;
        }
        // RxLife.toMain delivers results on the main thread and ends the request with the
        // lifecycle owner. The view checks in the handlers cover results that arrive after
        // onDestroy.
        UserApi.updateToken(view.getLifecycleOwner())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(token -> onTokenReceived(token), e -> onTokenFailed(e));
    }

    @Override
    public void fetchUser() {
        if (view == null) {
            return;
        }
        UserApi.getUserInfo(view.getLifecycleOwner())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(user -> onUserReceived(user), e -> onUserFailed(e));
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
