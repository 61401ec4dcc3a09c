/*
 * Runs a unit's prepay screen through a PropFeeBillView: per-bill house balances, the unit's bills
 * together with its prepay info, and creating a prepay order. Each action reads the current user
 * from UserManager and subscribes to PropFeeApi on the main thread, through RxLife bound to the
 * view's lifecycle owner. Each sends success and failure to its own handlers. The combined load
 * merges two requests into one stream, so items arrive one at a time and completion comes only
 * after both finish. onDestroy clears the view, and most handlers check it first.
 */
package com.eltenor.owner.propfee.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.property.HouseBalance;
import com.eltenor.owner.bean.property.PrepayInfo;
import com.eltenor.owner.bean.property.PrepayOrderResult;
import com.eltenor.owner.api.PropFeeApi;
import com.eltenor.owner.module.pay.propfee.view.PropFeeRecordView;
import com.eltenor.owner.module.pay.propfee.view.PropFeeBillView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * 预付款Presenter
 */
public class PrepayPresenterImpl implements PropFeeRecordView{

    /**
     * Set by the constructor and null after onDestroy.
     */
    private PropFeeBillView view;

    public PrepayPresenterImpl(PropFeeBillView view) {
        this.view = view;
    }

    @Override
    public void loadHouseBalance(Integer position, Long punitId, int burId) {

        final User user = UserManager.getInstance().getUser();
        // Without a user or view, no request is made and no callback for this position follows.
        if(view == null || user == null) {
            return;
        }

        // position is not sent with the request. It is only carried through to the view
        // callbacks so the result can be matched to that bill.
        PropFeeApi.getHouseBalance(view.getLifecycleOwner(), punitId, user.getRuid(), burId).to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(houseBalance -> notifyBalance(position, houseBalance), throwable -> notifyBalanceError(position, throwable));

    }

    private void notifyBalance(Integer position, HouseBalance houseBalance) throws Throwable {
        if(view == null) {
            return;
        }

        view.showHouseBalance(position, houseBalance);
    }

    private void notifyBalanceError(Integer position, Throwable throwable) throws Throwable {
        if(view == null) {
            return;
        }

        // A ParseException passes getErrorCode() and its message to showPayDetail. Any other error passes an
        // empty string in that slot, and its getMessage(), which may be null.
        if(throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showPayDetail(position, exception.getErrorCode(), exception.getMessage());
        }else {
            view.showPayDetail(position, "", throwable.getMessage());
        }
    }

    @Override
    public void loadPunitBillsAndPrepayInfo(Long punitId) {
        final User user = UserManager.getInstance().getUser();
        if(view == null || user == null) {
            return;
        }

        // merge subscribes to both requests at once and emits each result as it arrives, in no
        // fixed order. An error from either one ends the stream through notifyQueryError, and the
        // completion callback then never runs.
        Observable.merge(PropFeeApi.listPunitBillsByBur(view.getLifecycleOwner(), punitId, user.getRuid()), PropFeeApi.getPrepayInfo( view.getLifecycleOwner(), punitId, user.getRuid()))
                .doOnSubscribe(disposable -> showLoading(disposable)).to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(o -> showPrepayData(o), throwable -> notifyQueryError(throwable), () -> finishLoading());

    }

    private void showLoading(Disposable disposable) throws Throwable {
        if(view == null) {
            return;
        }

        // Called once per load, when the merged stream is subscribed, before either result can
        // arrive.
        view.showBillsLoading();
    }

    /**
     * The item's type picks the target: a List is taken as the unit's bills and a PrepayInfo as
     * its prepay info, while any other item is ignored.
     */
    private void showPrepayData(Object o) throws Throwable {
        if(view == null) {
            return;
        }

        if(o instanceof List) {
            view.showPunitBills((List) o);
        }else if (o instanceof PrepayInfo){
            view.showPrepayInfo((PrepayInfo) o);
        }
    }

    /**
     * 数据加载完成
     */
    private void finishLoading() throws Throwable {
        // Runs only after both merged requests have completed without error.
        view.showPayComplete();
    }

    private void notifyQueryError(Throwable throwable) throws Throwable {
        if(view == null) {
            return;
        }

        if(throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            // Query failures are split into code and message here; for anything other than a
            // ParseException, the code is an empty string.
            view.showTransferResult(exception.getErrorCode(), exception.getMessage());
        }else {
            view.showTransferResult("", throwable.getMessage());
        }
    }

    /**
     * burId and payTemplateId are passed to orderPrepay unchanged, after punitId and ruid.
     */
    @Override
    public void createPrepayOrder(Long punitId, int burId, int payTemplateId) {
        final User user = UserManager.getInstance().getUser();
        if(view == null || user == null) {
            return;
        }

        // The create_order_ing progress is shown on subscribe and hidden in doFinally, which runs
        // after success, after an error or on disposal.
        PropFeeApi.orderPrepay( view.getLifecycleOwner(), punitId, user.getRuid(), burId, payTemplateId)
                .doOnSubscribe(disposable -> showCreateOrderProgress(disposable)).doFinally(() -> hideProgress())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(prepayOrderResult -> showPayUrl(prepayOrderResult), throwable -> notifyCreateOrderError(throwable));

    }

    /**
     * Pairs with showCreateOrderProgress through doFinally, and skips the call once onDestroy has
     * cleared the view.
     */
    private void hideProgress() throws Throwable {
        if(view != null) {
            view.onHideProgress();
        }
    }

    private void showCreateOrderProgress(Disposable disposable) throws Throwable {
        if(view == null) {
            return;
        }

        view.onShowProgress(view.getViewContext().getString(R.string.create_order_ing));
    }

    private void showPayUrl(PrepayOrderResult result) throws Throwable {
        if(view == null) {
            return;
        }

        // Of the PrepayOrderResult, only the pay URL from getPayUrl is handed to the view.
        view.showErrorMessage(result.getPayUrl());
    }

    private void notifyCreateOrderError(Throwable throwable) throws Throwable {
        if(view == null) {
            return;
        }

        // Same split as the other error handlers: a ParseException gives its code and message, and
        // anything else gives an empty code with getMessage().
        if(throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showRefundResult(exception.getErrorCode(), exception.getMessage());
        }else {
            view.showRefundResult("", throwable.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
