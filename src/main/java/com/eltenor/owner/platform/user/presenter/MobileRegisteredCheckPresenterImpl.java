package com.eltenor.owner.platform.user.presenter;

import com.eltenor.owner.platform.user.api.UserApi;
import com.eltenor.owner.platform.user.bean.CheckMobileRegisterStatusResult;
import com.eltenor.owner.platform.user.contract.MobileRegisteredCheckPresenter;
import com.eltenor.owner.platform.user.contract.MobileRegisteredCheckView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.exception.ParseException;

public class MobileRegisteredCheckPresenterImpl implements MobileRegisteredCheckPresenter {

    private MobileRegisteredCheckView view;

    public MobileRegisteredCheckPresenterImpl(MobileRegisteredCheckView view) {
        this.view = view;
    }

    @Override
    public void checkMobileRegistered(String mobile) {
        if (view == null) return;
        UserApi.checkMobileRegistered(view.getLifecycleOwner(), mobile)
                .e(this::showCheckProgress)
                .u(d.a.a.e.a.a())
                .c(this::hideCheckProgress)
                .v(RxLife.c(view.getLifecycleOwner()))
                .b(
                        this::handleCheckResult,
                        this::handleCheckError
                );
    }

    private void handleCheckError(Throwable throwable) throws Throwable {
        if (view == null) return;
        if (throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.onCheckError(exception.a(), exception.getMessage());
        } else {
            view.onCheckError("", throwable.getMessage());
        }
    }

    private void handleCheckResult(CheckMobileRegisterStatusResult checkMobileRegisterStatusResult) throws Throwable {
        if (view == null) return;
        if (checkMobileRegisterStatusResult != null) {
            if (checkMobileRegisterStatusResult.isRegister()) {
                view.onMobileRegistered();
            } else {
                view.onCheckError("", "该手机号码未注册");
            }
        } else {
            view.onMobileRegistered();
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
