/*
 * Drives an InvoiceView with two independent loads for a unit and the current user: a page of
 * bills and the unit's invoice state. Each load reads the user from UserManager and subscribes to
 * a PropFeeApi request on the main thread, through RxLife bound to the view's lifecycle owner.
 * Each routes its data and errors to its own handlers: bill-list errors go to showInvoiceResult
 * and state errors go to showInvoiceError. onDestroy clears the view, and every handler checks it
 * first.
 */
package com.eltenor.owner.propfee.presenter;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.PropFeeInvoiceState;
import com.eltenor.owner.api.PropFeeApi;
import com.eltenor.owner.module.pay.propfee.view.ReceiptView;
import com.eltenor.owner.module.pay.propfee.view.InvoiceView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class InvoicePresenterImpl implements ReceiptView {

    /**
     * Null after onDestroy; every handler returns early in that case.
     */
    private InvoiceView view;

    public InvoicePresenterImpl(InvoiceView view) {
        this.view = view;
    }

    @Override
    public void loadBills(Long punitId, boolean forceRefresh, int pageNo) {
        final User user = UserManager.getInstance().getUser();
        if(view == null || user == null) {
            return;
        }

        PropFeeApi.listBills( view.getLifecycleOwner(), punitId, user.getRuid(), pageNo)
                .doOnSubscribe(disposable -> showLoadingIfNeeded(forceRefresh, disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(invoiceBills -> showInvoiceList(invoiceBills), throwable -> showStateError(throwable));

    }

    private void showInvoiceList(List invoiceBills) throws Throwable {
        if(view == null) {
            return;
        }

        view.showInvoiceBills(invoiceBills);
    }

    /**
     * Used only by loadInvoiceState. A ParseException passes getErrorCode() and its message; other errors pass an
     * empty string and getMessage().
     */
    private void showInvoiceError(Throwable throwable) throws Throwable {
        if(view == null) {
            return;
        }

        if(throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showInvoiceError(exception.getErrorCode(), exception.getMessage());
        }else {
            view.showInvoiceError("", throwable.getMessage());
        }
    }

    /**
     * Used only by loadBills. It splits the error into code and message the same way
     * showInvoiceError does, but sends them to showInvoiceResult.
     */
    private void showStateError(Throwable throwable) throws Throwable {
        if(view == null) {
            return;
        }

        if(throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showInvoiceResult(exception.getErrorCode(), exception.getMessage());
        }else {
            view.showInvoiceResult("", throwable.getMessage());
        }
    }

    private void showLoadingIfNeeded(boolean forceRefresh, Disposable disposable) throws Throwable {
        if(view == null) {
            return;
        }

        // Only a forced refresh calls showInvoiceLoading; a normal load leaves the view unchanged.
        if(forceRefresh) {
            view.showInvoiceLoading();
        }

    }

    @Override
    public void loadInvoiceState(Long punitId) {
        final User user = UserManager.getInstance().getUser();
        if(view == null || user == null) {
            return;
        }

        PropFeeApi.getPropFeeInvoiceState( view.getLifecycleOwner(), punitId, user.getRuid()).to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(propFeeInvoiceState -> showInvoiceState(propFeeInvoiceState), throwable -> showInvoiceError(throwable));
    }

    private void showInvoiceState(PropFeeInvoiceState propFeeInvoiceState) throws Throwable {
        if(view == null) {
            return;
        }

        view.showInvoiceState(propFeeInvoiceState);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

}
