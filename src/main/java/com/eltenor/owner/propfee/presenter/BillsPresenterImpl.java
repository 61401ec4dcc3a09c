/*
 * Loads one page of fee bill details and forwards the outcome to a FeeBillDetailView.
 * loadFeeBillDetails builds the request, and showLoadingIfNeeded runs when it is subscribed. Then
 * showBillList or showBillError receives the result on the main thread, through RxLife bound to
 * the view's lifecycle owner. The view field is the only state: onDestroy clears it, and each
 * callback checks it first, so results that arrive late are dropped.
 */
package com.eltenor.owner.propfee.presenter;

import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.api.PropFeeApi;
import com.eltenor.owner.module.pay.propfee.view.DeductResultView;
import com.eltenor.owner.module.pay.propfee.view.FeeBillDetailView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class BillsPresenterImpl implements DeductResultView {

    /**
     * Set by the constructor and cleared by onDestroy; while it is null, every result is ignored.
     */
    private FeeBillDetailView view;

    public BillsPresenterImpl(FeeBillDetailView view) {
        this.view = view;
    }

    @Override
    public void loadFeeBillDetails(Long punitId, Long billId, boolean forceRefresh, int pageNo) {
        if(view == null) {
            return;
        }

        // No user lookup here. pageNo, punitId and billId go to listFeeBillDetails in that
        // order, not this method's parameter order.
        PropFeeApi.listFeeBillDetails(view.getLifecycleOwner(), pageNo, punitId, billId)
                .doOnSubscribe(disposable -> showLoadingIfNeeded(forceRefresh, disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(billBeans -> showBillList(billBeans), throwable -> showBillError(throwable));
    }

    private void showBillList(List billBeans) throws Throwable {
        if(view == null) {
            return;
        }
        view.showBillDetails(billBeans);
    }

    /**
     * 错误消息
     */
    private void showBillError(Throwable throwable) throws Throwable {
        if(view == null) {
            return;
        }

        // ErrorMessages derives both the code and the text from the throwable, so every error type
        // reaches the view through this one call.
        view.showBillDetailError(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
    }


    private void showLoadingIfNeeded(boolean force, Disposable disposable) throws Throwable {
        if(view == null) {
            return;
        }

        // Only a forced load calls showBillDetailLoading.
        if(force) {
            view.showBillDetailLoading();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

}
