/*
 * Runs the login flow. fetchVerifyCode builds verification data on a background thread and hands
 * it to the view. login posts the credentials with a device description, stores the returned token
 * and loads the user profile. It then saves the user and an encrypted copy of the password on an
 * IO thread before reporting the result. The token must be stored before the profile request is
 * made, and any failure removes it again. onDestroy clears the view field, and the result handlers
 * check it before calling the view.
 */
package com.eltenor.owner.platform.user.presenter;

import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.api.token.HttpToken;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.media.ConfigLogger;
import com.eltenor.owner.base.architecture.media.EncryptUtils;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.platform.user.api.UserApi;
import com.eltenor.owner.platform.user.contract.LoginPresenter;
import com.eltenor.owner.platform.user.contract.LoginView;
import com.eltenor.owner.platform.user.service.UserService;
import com.eltenor.owner.platform.vcode.bean.VCodeVerifyData;
import com.eltenor.owner.platform.vcode.verify.VCodeVerifyFactory;
import com.rxjava.rxlife.RxLife;
import com.tencent.bugly.crashreport.CrashReport;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.ThreadUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.exception.ParseException;
import io.reactivex.rxjava3.core.ObservableSource;

public class LoginPresenterImpl implements LoginPresenter {
    private UserService userService;

    private LoginView view;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        // Looks up the same user service as UserManager through the ARouter path, and uses it to
        // save and then reread the logged-in user.
        userService = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
    }

    @Override
    public void fetchVerifyCode() {
        if (view == null) return;
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<VCodeVerifyData>() {
            @Override
            public VCodeVerifyData doInBackground() throws Throwable {
                return VCodeVerifyFactory.createVerifyData();
            }

            @Override
            public void onSuccess(VCodeVerifyData data) {
                if (view == null) return;
                view.onVerifyCodeFetched(data);
            }
        });
    }

    @Override
    public void login(String mobile, String password, String vCodeId, String vCode) {
        if (view == null) return;
        String notes = getDeviceInfo();
        // This chain has no doFinally, so progress is hidden by hand in both onLoginSuccess and
        // handleLoginError.
        UserApi.login(view.getLifecycleOwner(), mobile, password, notes, vCodeId, vCode)
                .doOnSubscribe(this::showLoginProgress)
                .flatMap(this::fetchUserAndSaveToken)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        user -> onLoginSuccess(mobile, password, user),
                        this::handleLoginError
                );
    }

    /**
     * Runs between the two requests: the token from the login response is stored first, so it is
     * already in place when the profile request is built.
     */
    private ObservableSource<User> fetchUserAndSaveToken(HttpToken token) throws Throwable {
        HttpTokenCompat.get().setToken(token);
        return UserApi.getUserInfo(view.getLifecycleOwner());
    }

    private void onLoginSuccess(final String mobile, final String password, final User loginUser) throws Throwable {
        if (view == null) return;
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // A null profile leaves no user to save, so the token that was just stored is
                // discarded.
                if (loginUser == null) {
                    HttpTokenCompat.get().removeToken();
                    return false;
                }
                //入库
                loginUser.setMobile(mobile);
                // The password is encrypted before it goes into the config store, and then the
                // user record is saved.
                ConfigLogger.put("xerenoPd", EncryptUtils.encrypt("", password));
                userService.saveUser(loginUser);
                return true;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (view == null) return;
                view.onHideProgress();
                // Success is decided by rereading the stored user. When none is found, the view
                // gets a login error with an empty code and message.
                User localUser = userService.getUser();
                if (localUser != null) {
                    view.onLoginSuccess();
                } else {
                    view.onLoginError("", "");
                }
            }
        });
    }

    private void handleLoginError(Throwable throwable) throws Throwable {
        if (view == null) return;
        view.onHideProgress();
        // Removes any token that fetchUserAndSaveToken stored before a later step failed.
        HttpTokenCompat.get().removeToken();
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.onLoginError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.onLoginError("", throwable.getMessage());
        }
    }

    private void showLoginProgress(Disposable disposable) throws Throwable {
        if (view != null) {
            view.onShowProgress("");
        }
    }

    /**
     * Builds the notes text in the form "ver: <app version>, brand: <brand>, model: <model>,
     * android-ver: <SDK level>".
     */
    private String getDeviceInfo() {
        try {
            return String.format("ver: %s, brand: %s, model: %s, android-ver: %s",
                    AppUtils.getAppVersionName(),
                    Build.BRAND,
                    Build.MODEL,
                    String.valueOf(Build.VERSION.SDK_INT));
        } catch (Exception e) {
            // A failure while building the description is reported to Bugly and gives an empty
            // string, which makes UserApi.login leave out the notes field.
            CrashReport.postCatchedException(e);
        }
        return "";
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
