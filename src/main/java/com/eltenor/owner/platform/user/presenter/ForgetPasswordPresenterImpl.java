/*
 * Drives the forgot-password screen: one request sends an SMS code of the forget-password type,
 * and another resets the password with that code. Both use the same Rx chain. It shows progress on
 * subscribe, switches to the main thread, hides progress when the stream ends, binds to the view's
 * lifecycle and sends the result to a view callback. The view reference is the only state.
 * onDestroy clears it, and each handler checks for null, so responses that arrive after destroy
 * are dropped.
 */
package com.eltenor.owner.platform.user.presenter;

import com.eltenor.owner.base.architecture.em.SmsCodeType;
import com.eltenor.owner.platform.user.R;
import com.eltenor.owner.platform.user.api.UserApi;
import com.eltenor.owner.platform.user.contract.ForgetPasswordPresenter;
import com.eltenor.owner.platform.user.contract.ForgetPasswordView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.exception.ParseException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ForgetPasswordPresenterImpl implements ForgetPasswordPresenter {
    private ForgetPasswordView view;

    public ForgetPasswordPresenterImpl(ForgetPasswordView view) {
        this.view = view;
    }

    @Override
    public void sendForgetPasswordCode(String mobile, String vCodeId, String vCode) {
        if (view == null) return;
        // doFinally comes after observeOn, so a normal end hides the progress on the main thread.
        // It also runs when the lifecycle binding disposes the request.
        UserApi.sendVerifyCode(view.getLifecycleOwner(), mobile, SmsCodeType.ForgetPassword.getType(), vCodeId, vCode)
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
     * A ParseException carries the server's error code and message. Any other throwable is
     * reported with an empty code and its own message.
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
        if (view != null) {
            view.onShowProgress(view.getViewContext().getString(R.string.user_request_sms_code));
        }
    }

    @Override
    public void resetPassword(String mobile, String password, String vCode) {
        if (view == null) return;
        // Arguments are reordered here: this method takes the password before the code, and
        // UserApi.resetPassword takes the code before the new password.
        UserApi.resetPassword(view.getLifecycleOwner(), mobile, vCode, password)
                .doOnSubscribe(this::showResetProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideResetProgress)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        this::handleResetSuccess,
                        this::handleResetError
                );
    }

    private void handleResetError(Throwable throwable) throws Throwable {
        if (view == null) return;
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.onResetError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.onResetError("", throwable.getMessage());
        }
    }

    private void handleResetSuccess(String s) throws Throwable {
        if (view == null) return;
        view.onResetSuccess();
    }

    private void hideResetProgress() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    private void showResetProgress(Disposable disposable) throws Throwable {
        if (view != null) {
            view.onShowProgress(view.getViewContext().getString(R.string.submitting));
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the view makes every later handler, and any new request, return early.
        view = null;
    }
}
