/*
 * Loads one page of fee records for a unit and burId and shows them in a FeeRecordView.
 * loadFeeBills subscribes to listFeeBills and shows a loading state on subscribe when forced.
 * showList or showError then receives the outcome on the main thread through RxLife, tied to the
 * view's lifecycle owner. onDestroy clears the view field, and each handler checks it first, so
 * late results are dropped.
 */
package com.eltenor.owner.propfee.presenter;

import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.api.PropFeeApi;
import com.eltenor.owner.module.pay.propfee.view.PaymentView;
import com.eltenor.owner.module.pay.propfee.view.FeeRecordView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class RecordsPresenterImpl implements PaymentView {

    /**
     * Set by the constructor and null after onDestroy.
     */
    private FeeRecordView view;

    public RecordsPresenterImpl(FeeRecordView view) {
        this.view = view;
    }

    @Override
    public void loadFeeBills(Long punitId, Integer burId, boolean forceRefresh, int pageNo) {
        if(view == null) {
            return;
        }

        // pageNo, punitId and burId go to listFeeBills in that order, not this method's
        // parameter order.
        PropFeeApi.listFeeBills( view.getLifecycleOwner(), pageNo, punitId, burId)
                .doOnSubscribe(disposable -> showLoadingIfNeeded(forceRefresh, disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(propRecordBeans -> showList(propRecordBeans), throwable -> showError(throwable));

    }

    private void showList(List propRecordBeans) throws Throwable {
        if(view == null) {
            return;
        }

        view.showRecords(propRecordBeans);
    }

    private void showError(Throwable throwable) throws Throwable {
        if(view == null) {
            return;
        }

        // Both the code and the message come from ErrorMessages, so every throwable type is
        // handled by this one call.
        view.showRecordError(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
    }

    private void showLoadingIfNeeded(boolean force, Disposable disposable) throws Throwable {
        if(view == null) {
            return;
        }

        // Only a forced load calls showRecordsLoading.
        if(force) {
            view.showRecordsLoading();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

}
