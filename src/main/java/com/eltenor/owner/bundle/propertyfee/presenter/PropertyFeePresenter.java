/*
 * Drives the property-fee login check: it refreshes the token or loads the user through UserApi
 * and reports each result to the attached view. Both requests are tied to the view's lifecycle
 * owner and delivered on the main thread, then routed to private handlers that update the shared
 * token store and call the view. onDestroy clears the view, and every entry point and handler
 * returns early while it is null, so results that arrive after destroy are dropped.
 */
package com.eltenor.owner.bundle.propertyfee.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.api.token.HttpToken;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.propertyfee.contract.PropertyFeeController;
import com.eltenor.owner.bundle.propertyfee.contract.PropertyFeeView;
import com.eltenor.owner.platform.user.api.UserApi;
import com.eltenor.owner.platform.user.service.UserService;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.exception.ParseException;

public class PropertyFeePresenter implements PropertyFeeController {

    private UserService userService;

    private PropertyFeeView view;

    public PropertyFeePresenter(PropertyFeeView view) {
        this.view = view;
        // The user service is resolved by router path at construction and is used only to persist
        // a loaded user.
        userService = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
    }

    @Override
    public void refreshToken() {
        if (view == null){
            return;
        }
        // RxLife.toMain binds the subscription to the lifecycle owner and observes on the main
        // thread, so view callbacks run on the UI thread and stop once that owner is destroyed.
        UserApi.updateToken(this.view.getLifecycleOwner())
                .to(RxLife.toMain(this.view.getLifecycleOwner()))
                .subscribe(token -> {
                    onTokenReceived(token);
                }, error -> {
                    onRefreshError(error);
                });
    }

    @Override
    public void loadUserInfo() {
        if (view == null){
            return;
        }
        UserApi.getUserInfo(this.view.getLifecycleOwner())
                .to(RxLife.toMain(this.view.getLifecycleOwner()))
                .subscribe(user -> {
                    onUserReceived(user);
                }, error -> {
                    onLoginError(error);
                });
    }

    // A failed refresh still continues with the current token.
    private void onRefreshError(Throwable error) throws Throwable {
        if (view == null) {
            return;
        }
        view.onAuthSuccess();
    }

    private void onLoginError(Throwable error) throws Throwable{
        if (view == null) {
            return;
        }
        // Any user-info failure discards the stored token before the view is told, so the next
        // login check does not reuse it.
        HttpTokenCompat.get().removeToken();
        if (error instanceof ParseException){
            ParseException parseException = (ParseException) error;
            // For a ParseException, its getErrorCode() value is passed as the error code. Other errors pass
            // an empty code.
            view.onAuthFailed(parseException.getErrorCode(), parseException.getMessage());
            return;
        }
        view.onAuthFailed("", error.getMessage());
    }

    private void onTokenReceived(HttpToken token) throws Throwable{
        if (view == null) {
            return;
        }
        // The new token is stored before the view is notified, because the view responds by
        // requesting user info straight away.
        HttpTokenCompat.get().setToken(token);
        view.onAuthSuccess();
    }

    private void onUserReceived(User user) throws Throwable {
        if (view == null) {
            return;
        }
        // A null user is handled like a failed login: the token is dropped and the view receives
        // an empty error code with a fixed message.
        if (user == null) {
            HttpTokenCompat.get().removeToken();
            view.onAuthFailed("", "登录后保存信息失败");
            return;
        }
        // The mobile number comes from the ConfigLogger store, defaulting to an empty string, not
        // from the server response, and it is set before the user is saved.
        user.setMobile((String) ConfigLogger.get("mobile", ""));
        userService.saveUser(user);
        view.onUserSaved();
    }

    @Override
    public void onDestroy() {
        // With the view released, pending callbacks become no-ops and the activity is no longer
        // referenced here.
        this.view = null;
    }
}
