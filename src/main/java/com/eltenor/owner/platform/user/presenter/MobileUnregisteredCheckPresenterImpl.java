/*
 * Mirrors the registered check for flows that need a new number. It uses the same endpoint,
 * progress, threading and lifecycle handling, but passes only when the number is not registered.
 * onDestroy clears the view, and each handler checks it first.
 */
package com.eltenor.owner.platform.user.presenter;

import com.eltenor.owner.platform.user.api.UserApi;
import com.eltenor.owner.platform.user.bean.CheckMobileRegisterStatusResult;
import com.eltenor.owner.platform.user.contract.MobileUnregisteredCheckPresenter;
import com.eltenor.owner.platform.user.contract.MobileUnregisteredCheckView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.exception.ParseException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MobileUnregisteredCheckPresenterImpl implements MobileUnregisteredCheckPresenter {
    private MobileUnregisteredCheckView view;

    public MobileUnregisteredCheckPresenterImpl(MobileUnregisteredCheckView view) {
        this.view = view;
    }

    @Override
    public void checkMobileUnregistered(String mobile) {
        if (view == null) return;
        // Same endpoint as the registered check; only the handling of the result is inverted.
        UserApi.checkMobileRegistered(view.getLifecycleOwner(), mobile)
                .doOnSubscribe(this::showCheckProgress)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideCheckProgress)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        this::handleUnregisteredResult,
                        this::handleCheckError
                );
    }

    /**
     * A ParseException keeps the server's error code. Other throwables are reported with an empty
     * code and their own message.
     */
    private void handleCheckError(Throwable throwable) throws Throwable {
        if (view == null) return;
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.onCheckError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.onCheckError("", throwable.getMessage());
        }
    }

    /**
     * Inverted decision: isreq 1 gives onCheckError with an empty code and a fixed "already
     * registered" message. Any other value, and a null result, gives onMobileUnregistered.
     * Example: isreq 0 passes and isreq 1 fails.
     */
    private void handleUnregisteredResult(CheckMobileRegisterStatusResult checkMobileRegisterStatusResult) throws Throwable {
        if (view == null) return;
        if (checkMobileRegisterStatusResult != null) {
            if (!checkMobileRegisterStatusResult.isRegister()) {
                view.onMobileUnregistered();
            } else {
                view.onCheckError("", "该手机号码已注册");
            }
        } else {
            view.onMobileUnregistered();
        }
    }

    private void hideCheckProgress() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    private void showCheckProgress(Disposable disposable) throws Throwable {
        if (view != null) {
            view.onShowProgress("");
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
