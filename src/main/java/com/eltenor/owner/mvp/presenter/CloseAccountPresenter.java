/*
 * Drives the account-closing screen through two requests: loading the closing configuration, and
 * submitting the deletion with a check code. Both need a logged-in user and a live view. Both run
 * through RxJava and report to the CloseAccountConfigView on the main thread, bound to the view's
 * lifecycle owner by RxLife. The view field is the only shared state: onDestroy clears it and
 * every callback checks it first, so results that arrive after destruction are dropped.
 */
package com.eltenor.owner.mvp.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.api.AccountApi;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.account.CloseAccountConfig;
import com.eltenor.owner.mvp.contract.CloseAccountContract;
import com.eltenor.owner.mvp.contract.CloseAccountConfigView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.exception.ParseException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 请求注销帐号控制器
 */
public class CloseAccountPresenter implements CloseAccountContract {

    //配置加载相关接口
    private CloseAccountConfigView view;

    /**
     * The view must supply a lifecycle owner and a context, since both requests and the progress
     * text read them.
     */
    public CloseAccountPresenter(CloseAccountConfigView view) {
        this.view = view;
    }

    /**
     * Loading the config signals its start through showCloseAccountConfigLoading instead of the committing
     * progress dialog.
     */
    @Override
    public void loadCloseAccountConfig() {

        User user = UserManager.getInstance().getUser();

        // Without a logged-in user or a view nothing is requested, and the view gets no callback
        // at all.
        if (view == null || user == null) {
            return;
        }

        // doOnSubscribe sits before observeOn, so the loading signal fires at subscription time
        // instead of waiting for the main-thread hop.
        AccountApi.getLogoutUserWarn(view.getLifecycleOwner())
                .doOnSubscribe(this::onConfigStart)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onConfigLoaded,
                        this::onConfigError);
    }

    @Override
    public void deleteAccount(String checkCode) {
        User user = UserManager.getInstance().getUser();

        if (view == null || user == null) {
            return;
        }

        // doFinally follows observeOn, so the committing dialog is hidden after success or error
        // has reached the view, and also when RxLife disposes the request.
        AccountApi.logoutUser(view.getLifecycleOwner(), checkCode)
                .doOnSubscribe(this::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onSubmitSuccess,
                        this::onSubmitError);
    }

    private void onSubmitError(Throwable throwable) throws Throwable{
        if (view == null) {
            return;
        }
        // A ParseException carries the server's error code; any other failure is reported with an
        // empty code and only its message.
        if (throwable instanceof ParseException) {
            ParseException parseException = (ParseException) throwable;
            view.showSubmitError(parseException.getErrorCode(), parseException.getMessage());
        } else {
            view.showSubmitError("", throwable.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    private void onConfigLoaded(CloseAccountConfig config) throws Throwable{
        if (view == null) {
            return;
        }

        // The config is shown before onConfigReady, so the view already has it when the ready
        // signal arrives.
        view.showCloseAccountConfig(config);
        view.onConfigReady();
    }

    /**
     * 显示加载进度
     */
    private void showLoading(Disposable disposable) throws Throwable {
        // The Disposable argument is unused; it is there only to match the consumer signature
        // doOnSubscribe expects.
        if(view != null) {
            view.onShowProgress(view.getViewContext().getString(R.string.committing));
        }
    }

    /**
     * 隐藏加载进度
     */
    private void hideLoading() throws Throwable {
        if(view != null) {
            view.onHideProgress();
        }
    }

    /**
     * 提交成功
     */
    private void onSubmitSuccess(String s) throws Throwable {
        if (view == null) {
            return;
        }

        view.onSubmitSuccess();
    }

    private void onConfigError(Throwable throwable) throws Throwable{
        if (view == null) {
            return;
        }
        if (throwable instanceof ParseException) {
            ParseException parseException = (ParseException) throwable;
            view.showConfigError(parseException.getErrorCode(), parseException.getMessage());
        } else {
            view.showConfigError("", throwable.getMessage());
        }
    }

    private void onConfigStart(Disposable disposable) throws Throwable {
        if (view != null) {
            view.showCloseAccountConfigLoading();
        }
    }
}
