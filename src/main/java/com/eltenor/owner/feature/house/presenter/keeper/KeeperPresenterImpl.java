/*
 * Loads the house keepers and the contacts of the current user's punit in one cycle and hands each
 * list to a KeeperView. The two PunitApi streams are merged, so their lists arrive in no fixed
 * order. They are told apart by the type of their first element. Completion triggers
 * finishKeeperLoad and errors go to onKeeperError. onDestroy clears the view that the other
 * callbacks check.
 */
package com.eltenor.owner.feature.house.presenter.keeper;

import com.eltenor.owner.api.PunitApi;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.HouseKeeper;
import com.eltenor.owner.bean.house.HouseContact;
import com.eltenor.owner.feature.house.view.keeper.KeeperPresenter;
import com.eltenor.owner.feature.house.view.keeper.KeeperView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

import io.reactivex.rxjava3.core.Observable;

public class KeeperPresenterImpl implements KeeperPresenter {
    private KeeperView view;

    public KeeperPresenterImpl(KeeperView view) {
        this.view = view;
    }

    @Override
    public void loadKeepers(boolean isLoading) {
        final User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }

        // keepers and contacts arrive in one merged stream
        Observable.merge(
                PunitApi.listHouseKeepers(view.getLifecycleOwner(), user.getPunitId()),
                PunitApi.listContacts(view.getLifecycleOwner(), user.getPunitId())
                )
                .doOnSubscribe(disposable -> onKeeperStart(isLoading, disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(list -> onKeeperList(list), e -> onKeeperError(isLoading, e), () -> finishKeeperLoad(isLoading));
    }


    /**
     * Runs only when both merged streams complete. An error from either one ends the merged stream
     * and skips this step, leaving only onKeeperError.
     */
    private void finishKeeperLoad(boolean isRefresh) throws Throwable {
        view.onKeeperFinish();
        if (isRefresh) {
            view.showKeeperRefresh();
        }
    }


    private void onKeeperError(boolean isRefresh, Throwable e) throws Throwable {
        if (view == null) {
            return;
        }
        if (e instanceof ParseException) {
            ParseException pe = (ParseException) e;
            view.showKeeperError(isRefresh, pe.getErrorCode(), pe.getMessage());
        } else {
            view.showKeeperError(isRefresh, "", e.getMessage());
        }
    }

    private void onKeeperList(List data) throws Throwable {
        if (view == null) {
            return;
        }
        // A null or empty list is dropped without a callback, since there is no element whose type
        // can be checked. A list whose first item is neither type is also ignored.
        if (data != null && !data.isEmpty()) {
            if(data.get(0) instanceof HouseContact){
                view.showContacts(data);
            }else if(data.get(0) instanceof HouseKeeper){
                view.showKeepers(data);
            }

        }
    }

    /**
     * isLoading from loadKeepers arrives here as isRefresh.
     */
    private void onKeeperStart(boolean isRefresh, Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }
        if (isRefresh) {
            view.showKeeperLoading();
        }
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
