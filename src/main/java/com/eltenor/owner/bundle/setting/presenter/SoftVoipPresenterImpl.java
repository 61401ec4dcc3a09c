/*
 * Loads the soft VoIP configuration for the current user. loadConfig takes punitId and ruid from
 * UserManager's user and calls SoftVoipApi. A progress message appears when the request is
 * subscribed and is hidden on both success and failure, before the config or the error reaches the
 * view. onDestroy clears the view, after which every callback returns without touching it.
 */
package com.eltenor.owner.bundle.setting.presenter;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.setting.bean.SoftVoipConfig;
import com.eltenor.owner.bundle.setting.contract.SoftVoipPresenter;
import com.eltenor.owner.bundle.setting.contract.SoftVoipView;
import com.eltenor.owner.bundle.setting.api.SoftVoipApi;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.exception.ParseException;

public class SoftVoipPresenterImpl implements SoftVoipPresenter {

    private SoftVoipView view;

    public SoftVoipPresenterImpl(SoftVoipView view) {
        this.view = view;
    }

    /**
     * Runs when the request is subscribed, before any result can arrive.
     */
    private void onSubscribe(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }
        view.onShowProgress("正在获取...");
    }

    private void onConfigLoaded(SoftVoipConfig config) throws Throwable {
        if (view == null) {
            return;
        }
        view.onHideProgress();
        view.showConfig(config);
    }

    /**
     * Progress is hidden first, so an error is never shown on top of the progress message.
     */
    private void onConfigFailed(Throwable e) throws Throwable {
        if (view == null) {
            return;
        }
        view.onHideProgress();
        // A ParseException provides its own error code; other errors report an empty code and the
        // exception message.
        if (e instanceof ParseException) {
            ParseException parseException = (ParseException) e;
            view.showConfigError(parseException.getErrorCode(), parseException.getMessage());

        } else {
            view.showConfigError("", e.getMessage());
        }
    }

    @Override
    public void loadConfig() {
        // With no current user or no view, loadConfig returns without sending a request or calling
        // the view.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (view == null) {
            return;
        }
        // The lifecycle owner given to RxLife.toMain ends the request with the view's lifecycle
        // and delivers the config and errors on the main thread.
        SoftVoipApi.getSoftVoipConfig(view.getLifecycleOwner(), user.getPunitId(), user.getRuid())
                .doOnSubscribe(c -> onSubscribe(c))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(config -> onConfigLoaded(config), e -> onConfigFailed(e));
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
