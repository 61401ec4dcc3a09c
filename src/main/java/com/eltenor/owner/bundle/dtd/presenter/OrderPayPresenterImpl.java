/*
 * Loads an errand order for the current user and sets a switch on UserInfoView from whether the
 * order is paid, reporting load failures through the same view. onDestroy clears view, so late
 * results are dropped.
 */
package com.eltenor.owner.bundle.dtd.presenter;

import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.bean.entity.dtd.DtdOrder;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.dtd.api.DtdApi;
import com.eltenor.owner.bundle.dtd.view.ServiceIdView;
import com.eltenor.owner.bundle.dtd.view.UserInfoView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

/**
 * 服务单支付
 */
public class OrderPayPresenterImpl implements ServiceIdView {

    private UserInfoView view;

    public OrderPayPresenterImpl(UserInfoView view) {
        this.view = view;
    }

    /**
     * Loads the order by orderId and sets the switch from its paid state.
     */
    @Override
    public void loadOrder(Long orderId) {
        User user = UserManager.getInstance().getUser();
        // The user's punit id is sent together with orderId, so no request is made without a
        // logged-in user.
        if (view == null || user == null) return;

        DtdApi
                .getErrandOrderById(user.getPunitId(), orderId)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(dtdOrder -> onOrderLoaded(dtdOrder), throwable -> onPayError(throwable));
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    private void onOrderLoaded(DtdOrder dtdOrder) throws Throwable {
        if (view == null) return;

        // A null order and an unpaid order both set the switch to off.
        view.setSwitchState(dtdOrder != null && dtdOrder.isPayed());
    }

    private void onPayError(Throwable throwable) throws Throwable {
        if (view == null) return;

        // Load failures go to showUserInfo as a code and a message taken from ErrorMessages.
        view.showUserInfo(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
    }
}
