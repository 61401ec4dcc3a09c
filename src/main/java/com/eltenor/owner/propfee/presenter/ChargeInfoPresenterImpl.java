/*
 * Fetches prepay charge info for a property unit and the current user, then reports loading, data
 * or error to a PrepayChargeView. loadPrepayChargeInfo reads the user from UserManager and
 * subscribes to the request. showChargeLoading runs on subscribe, and showChargeInfo or
 * showChargeError handles the result on the main thread, bound to the view's lifecycle owner.
 * onDestroy nulls the view, and each handler checks for that before touching it.
 */
package com.eltenor.owner.propfee.presenter;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.property.PrepayChargeInfo;
import com.eltenor.owner.api.PropFeeApi;
import com.eltenor.owner.module.pay.propfee.view.PayChargeTypeView;
import com.eltenor.owner.module.pay.propfee.view.PrepayChargeView;
import com.eltenor.owner.em.propfee.PropFeeChargeType;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.exception.ParseException;

public class ChargeInfoPresenterImpl implements PayChargeTypeView {

    /**
     * The only state; it is cleared by onDestroy, and every handler returns early once it is null.
     */
    private PrepayChargeView view;

    public ChargeInfoPresenterImpl(PrepayChargeView view) {
        this.view = view;
    }

    @Override
    public void loadPrepayChargeInfo(Long punitId, int burId, PropFeeChargeType chargeType) {
        final User user = UserManager.getInstance().getUser();
        if(view == null || user == null) {
            return;
        }

        // burId and chargeType follow punitId and ruid in the request. A missing view or user
        // stops it before any request is made.
        PropFeeApi.getPrepayChargeInfo( view.getLifecycleOwner(), punitId, user.getRuid(),burId, chargeType)
                .doOnSubscribe(disposable -> showChargeLoading(disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(prepayChargeInfo -> showChargeInfo(prepayChargeInfo), throwable -> showChargeError(throwable));
    }

    private void showChargeInfo(PrepayChargeInfo prepayChargeInfo) throws Throwable {
        if(view == null) {
            return;
        }

        view.showPrepayChargeInfo(prepayChargeInfo);
    }

    /**
     * A ParseException supplies its own error code and message. Any other throwable has no code,
     * so an empty string is sent along with its getMessage(), which may be null.
     */
    private void showChargeError(Throwable throwable) throws Throwable {
        if(view == null) {
            return;
        }

        if(throwable instanceof ParseException) {
            ParseException exception = (ParseException) throwable;
            view.showPrepayChargeError(exception.getErrorCode(), exception.getMessage());
        }else {
            view.showPrepayChargeError("", throwable.getMessage());
        }
    }

    /**
     * Unlike the other loaders, this always calls showPrepayChargeLoading; there is no refresh flag.
     */
    private void showChargeLoading(Disposable disposable) throws Throwable {
        if(view == null) {
            return;
        }

        view.showPrepayChargeLoading();
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
