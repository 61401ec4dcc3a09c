/*
 * Drives the registration screen: sendRegisterCode requests an SMS code of the register type, and
 * register submits the mobile, code and password. Both requests show progress when subscribed,
 * switch to the main thread, hide progress in doFinally, bind to the view's lifecycle and send
 * success or failure to the matching view callback. The view is the only state. onDestroy sets it
 * to null, and each handler returns early when it is null.
 */
package com.eltenor.owner.platform.user.presenter;

import com.eltenor.owner.base.architecture.em.SmsCodeType;
import com.eltenor.owner.platform.user.R;
import com.eltenor.owner.platform.user.api.UserApi;
import com.eltenor.owner.platform.user.contract.RegisterPresenter;
import com.eltenor.owner.platform.user.contract.RegisterView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.exception.ParseException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RegisterPresenterImpl implements RegisterPresenter {
    private RegisterView view;

    public RegisterPresenterImpl(RegisterView view) {
        this.view = view;
    }

    @Override
    public void sendRegisterCode(String mobile, String vCodeId, String vCode) {
        if (view == null) return;
        // Same send-code endpoint as the forgot-password flow; only the SmsCodeType differs.
        UserApi.sendVerifyCode(view.getLifecycleOwner(), mobile, SmsCodeType.Register.getType(), vCodeId, vCode)
                .doOnSubscribe(this::showSendCodeProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideSendCodeProgress)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        this::handleSendCodeSuccess,
                        this::handleSendCodeError
                );
    }

    /**
     * A ParseException supplies the server's code and message. Any other throwable gives an empty
     * code and its own message.
     */
    private void handleSendCodeError(Throwable throwable) throws Throwable {
        if (view == null) return;
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.onSendCodeError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.onSendCodeError("", throwable.getMessage());
        }
    }

    private void handleSendCodeSuccess(String s) throws Throwable {
        if (view == null) return;
        view.onSendCodeSuccess();
    }

    private void hideSendCodeProgress() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    private void showSendCodeProgress(Disposable disposable) throws Throwable {
        // The progress text is read from the view's resources, so getViewContext must return a
        // usable context at the moment the request is subscribed.
        if (view != null) {
            view.onShowProgress(view.getViewContext().getString(R.string.user_request_sms_code));
        }
    }

    @Override
    public void register(String mobile, String password, String vCode) {
        if (view == null) return;
        // Argument order changes here: register receives the password before the code, and
        // UserApi.register expects the code first.
        UserApi.register(view.getLifecycleOwner(), mobile, vCode, password)
                .doOnSubscribe(this::showRegisterProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideRegisterProgress)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        this::handleRegisterSuccess,
                        this::handleRegisterError
                );
    }

    private void handleRegisterError(Throwable throwable) throws Throwable {
        if (view == null) return;
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.onRegisterError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.onRegisterError("", throwable.getMessage());
        }
    }

    private void handleRegisterSuccess(String s) throws Throwable {
        if (view == null) return;
        view.onRegisterSuccess();
    }

    private void hideRegisterProgress() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    private void showRegisterProgress(Disposable disposable) throws Throwable {
        if (view != null) {
            view.onShowProgress(view.getViewContext().getString(R.string.submitting));
        }
    }

    @Override
    public void onDestroy() {
        // Any handler that still fires after this finds a null view and does nothing.
        view = null;
    }
}
