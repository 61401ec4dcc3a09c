/*
 * Requests one page of errand orders for the signed-in user's unit, optionally filtered by state,
 * and hands the page or the error to an OrderListView. The caller's clearOriginData flag only
 * decides whether the full loading state is shown. The presenter keeps no list of its own and
 * forwards each received page as it is.
 */
package com.eltenor.owner.bundle.dtd.presenter;

import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.bean.em.dtd.DtdOrderState;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.dtd.api.DtdApi;
import com.eltenor.owner.bundle.dtd.view.OrderListView;
import com.eltenor.owner.bundle.dtd.view.OrderStateView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class DtdOrderListPresenter implements OrderStateView {

    /**
     * Held until onDestroy nulls it; every callback in this class checks it before use.
     */
    private OrderListView view;

    public DtdOrderListPresenter(OrderListView view) {
        this.view = view;
    }

    @Override
    public void loadOrderPage(boolean clearOriginData, Integer page, DtdOrderState state) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }

        // page is sent unchanged. A null state sends a null state value instead of failing.
        DtdApi.getErrandOrderPage(page, user.getPunitId(), state == null ? null : state.getValue())
                .doOnSubscribe(disposable -> showOrdersLoading(clearOriginData, disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onOrdersLoaded, this::onOrdersError);

    }

    private void showOrdersLoading(boolean clearOriginData, Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }

        // showOrdersLoading is called only when clearOriginData is true. Other loads leave the current
        // list in place.
        if (clearOriginData) {
            view.showOrdersLoading();
        }
    }

    /**
     * Receives the list for the requested page and passes it straight to showOrders; the presenter
     * does no merging with earlier pages.
     */
    private void onOrdersLoaded(List data) throws Throwable {
        if (view != null) {
            view.showOrders(data);
        }
    }

    /**
     * ErrorMessages splits the failure into a code and a message before it reaches the view.
     */
    private void onOrdersError(Throwable e) throws Throwable {
        if (view != null) {
            view.showOrderError(ErrorMessages.getErrorCode(e), ErrorMessages.getErrorMessage(e));
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
