/*
 * Pages through prepay records for a unit and the current user and hands them to a
 * PrepayRecordView. loadPrepayRecords subscribes to listPrepayRecords. On a forced refresh,
 * progress is shown on subscribe and hidden in doFinally, which runs once the stream terminates or
 * is disposed, so the show and hide calls stay paired. showChargeList or showError then delivers
 * the result on the main thread through RxLife. onDestroy clears the view, which the handlers
 * check first.
 */
package com.eltenor.owner.propfee.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.api.PropFeeApi;
import com.eltenor.owner.module.pay.propfee.view.ChargeTypeView;
import com.eltenor.owner.module.pay.propfee.view.PrepayRecordView;
import com.eltenor.owner.em.propfee.PropFeeChargeType;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class ChargePresenterImpl implements ChargeTypeView {

    /**
     * Null after onDestroy; every result handler and both progress helpers test it before use.
     */
    private PrepayRecordView view;

    public ChargePresenterImpl(PrepayRecordView view) {
        this.view = view;
    }

    /**
     * pageNo, burId and chargeType are passed to listPrepayRecords unchanged, alongside punitId
     * and ruid.
     */
    @Override
    public void loadPrepayRecords(int pageNo, boolean forceRefresh, Long punitId, int burId, PropFeeChargeType chargeType) {
        final User user = UserManager.getInstance().getUser();
        // When no user is logged in, the method returns without any callback, so the view sees
        // neither progress nor an error.
        if(view == null || user == null) {
            return;
        }

        PropFeeApi.listPrepayRecords( view.getLifecycleOwner(), pageNo, punitId, user.getRuid(), burId, chargeType)
                .doOnSubscribe(disposable -> showProgressIfNeeded(forceRefresh, disposable))
                .doFinally(() -> hideProgressIfNeeded(forceRefresh))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(prepayRecords -> showChargeList(prepayRecords), throwable -> showError(throwable));
    }

    private void showError(Throwable throwable) throws Throwable {
        if(view == null) {
            return;
        }

        // A ParseException passes getErrorCode() and its message. Other errors pass an empty string and
        // getMessage(), which may be null.
        if(throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showPrepayError(exception.getErrorCode(), exception.getMessage());
        }else {
            view.showPrepayError("", throwable.getMessage());
        }

    }

    private void showChargeList(List prepayRecords) throws Throwable {
        if(view == null) {
            return;
        }

        view.showPrepayRecords(prepayRecords);
    }

    /**
     * The progress text is the R.string.geting resource, read through the view's own context;
     * without force, nothing is shown.
     */
    private void showProgressIfNeeded(boolean force, Disposable disposable) throws Throwable {
        if(view != null && force) {
            view.onShowProgress(view.getViewContext().getString(R.string.geting));
        }
    }

    /**
     * Tests the same flag as showProgressIfNeeded, so onHideProgress is only called when
     * onShowProgress was.
     */
    private void hideProgressIfNeeded(boolean force) throws Throwable {
        if(view != null && force) {
            view.onHideProgress();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
