/*
 * Fetches one page of business clusters for the current user's punit and hands the result or the
 * error to a BcView. loadBcList reads the user from UserManager and subscribes to
 * PunitApi.listBusinessClusters. Success goes to onBcList and failure to onBcError. onDestroy
 * clears the view, and every callback checks for null first, so results that arrive after that are
 * dropped.
 */
package com.eltenor.owner.feature.house.presenter.bc;

import com.eltenor.owner.api.PunitApi;
import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.house.HouseBc;
import com.eltenor.owner.feature.house.view.bc.BcPresenter;
import com.eltenor.owner.feature.house.view.bc.BcView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class BcPresenterImpl implements BcPresenter {
    private BcView view;

    public BcPresenterImpl(BcView view) {
        this.view = view;
    }

    @Override
    public void loadBcList(boolean isLoading, int page) {
        if(view == null){
            return;
        }
        User user = UserManager.getInstance().getUser();

        // With no logged-in user the request can't be built, so the view gets an empty code and a
        // fixed message instead.
        if(user == null){
            view.showBcError("","\u8bf7\u6c42\u5931\u8d25");
            return;
        }
        // When isLoading is true, onBcStart calls onBcLoaded on the view at subscribe time, before
        // any data arrives. RxLife.toMain ties the subscription to the view's lifecycle owner and
        // delivers the callbacks on the main thread.
        PunitApi.listBusinessClusters(view.getLifecycleOwner(),user.getPunitId(),page)
                .doOnSubscribe(disposable -> onBcStart(isLoading,disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(datas -> onBcList(datas), t  -> onBcError(t));
    }

    private void onBcList(List<HouseBc> houseBcList) throws Throwable {
        if(view == null){
            return;
        }
        view.showBcList(houseBcList);
    }

    private void onBcError(Throwable throwable) throws Throwable {
        if(view == null){
            return;
        }
        // The code and the message are both derived from the throwable by ErrorMessages.
        view.showBcError(ErrorMessages.getErrorCode(throwable),ErrorMessages.getErrorMessage(throwable));
    }

    private void onBcStart(boolean isRefresh, Disposable disposable) throws Throwable {
        if(view != null && isRefresh){
            view.onBcLoaded();
        }
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
