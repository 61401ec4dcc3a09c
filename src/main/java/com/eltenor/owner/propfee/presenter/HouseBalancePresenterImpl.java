/*
 * Loads two things for a house unit into a HouseBalanceView: the list of recharge balances and the
 * current user's balance. Each load subscribes to one PropFeeApi request and observes it on the
 * main thread through RxLife, bound to the view's lifecycle owner. Each then sends its result or
 * error to its own pair of handlers. Nothing orders the two loads relative to each other.
 * onDestroy clears the view, and the handlers check it before use.
 */
package com.eltenor.owner.propfee.presenter;

import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.property.HouseBalance;
import com.eltenor.owner.api.PropFeeApi;
import com.eltenor.owner.module.pay.propfee.view.ChargeView;
import com.eltenor.owner.module.pay.propfee.view.HouseBalanceView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class HouseBalancePresenterImpl implements ChargeView {

    /**
     * Cleared by onDestroy; the handlers return early once it is null.
     */
    private HouseBalanceView view;

    public HouseBalancePresenterImpl(HouseBalanceView view) {
        this.view = view;
    }

    @Override
    public void loadRechargeBalances(Long punitId, int burId) {

        // Unlike loadHouseBalance, this load needs no user and shows no loading state. It reads
        // the view's lifecycle owner directly, with no null check, so it has to be called while
        // the view is still set.
        PropFeeApi.listRechargeBalances(view.getLifecycleOwner(), punitId, burId).to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(propFeeBalances -> showBalanceList(propFeeBalances), throwable -> showListError(throwable));

    }

    /**
     * 充值列表数据
     */
    private void showBalanceList(List billBeans) throws Throwable {
        if(view == null) {
            return;
        }

        view.showRechargeList(billBeans);
    }

    private void showListError(Throwable throwable) throws Throwable {
        if(view == null) {
            return;
        }

        // Errors from the recharge list go through ErrorMessages to showBalanceError. The balance
        // load instead uses its own ParseException branch and showBalanceResult.
        view.showBalanceError(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
    }

    @Override
    public void loadHouseBalance(boolean forceRefresh, Long punitId, int burId) {
        final User user = UserManager.getInstance().getUser();
        // A missing user ends the call before any request is made, and no view callback follows.
        if(view == null || user == null) {
            return;
        }

        PropFeeApi.getHouseBalance(view.getLifecycleOwner(), punitId, user.getRuid(), burId)
                .doOnSubscribe(disposable -> showLoadingIfNeeded(forceRefresh, disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(houseBalance -> showHouseBalance(houseBalance), throwable -> showBalanceError(throwable));
    }

    private void showLoadingIfNeeded(boolean forceRefresh, Disposable disposable) throws Throwable {
        if(view == null) {
            return;
        }

        // Only a forced refresh calls showBalanceLoading; otherwise the current content is left as
        // is.
        if(forceRefresh) {
            view.showBalanceLoading();
        }
    }

    /**
     * 余额信息
     */
    private void showHouseBalance(HouseBalance houseBalance) throws Throwable {
        if(view == null) {
            return;
        }

        view.showBalance(houseBalance);
    }

    private void showBalanceError(Throwable throwable) throws Throwable {
        if(view == null) {
            return;
        }

        // A ParseException passes getErrorCode() and its message. Other errors pass an empty string and
        // getMessage(), which may be null.
        if(throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showBalanceResult(exception.getErrorCode(), exception.getMessage());
        }else {
            view.showBalanceResult("", throwable.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
