/*
 * Loads the menu list for one type and shows it in a LifeInfoView. loadMenuList starts the
 * request, shows the loading state on subscribe for a refresh, and on success shows the list.
 * After a refresh it also calls showLifeEmpty. Errors are logged and reported with a server code
 * when there is one. onDestroy clears the view, and the callbacks check it for null.
 */
package com.eltenor.owner.bundle.community.presenter;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.community.api.CommunityApi;
import com.eltenor.owner.bundle.community.contract.LifeInfoView;
import com.eltenor.owner.bundle.community.contract.PagingView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.common.util.LogUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class CommunityStatusPresenter implements PagingView {
    private LifeInfoView view;

    public CommunityStatusPresenter(LifeInfoView view) {
        this.view = view;
    }

    @Override
    public void loadMenuList(boolean isRefresh, int typeId, int pageSize) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }
        // The request carries the user's punitId and ruid and the typeId. pageSize is not passed
        // on.
        CommunityApi.getMenuList(user.getPunitId(), user.getRuid(), typeId)
                .doOnSubscribe(d -> showStatusProgress(isRefresh, d))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        l -> onStatusLoaded(isRefresh, l),
                        this::onStatusError);
    }

    private void showStatusProgress(boolean isRefresh, Disposable d) throws Throwable {
        // Loading is shown only when the view is still set and the load is a refresh.
        if (view != null && isRefresh) {
            view.showLifeLoading();
        }
    }

    private void onStatusLoaded(boolean isRefresh, List statusList) throws Throwable {
        if (view == null) {
            return;
        }
        view.showLifeInfos(statusList);
        if (isRefresh) {
            // Runs after showLifeInfos on every successful refresh, whatever the list size, and
            // never on a page load.
            view.showLifeEmpty();
        }
    }

    private void onStatusError(Throwable t) throws Throwable {
        // Logged before the view check, so failures are recorded even after onDestroy.
        LogUtils.log(t.getMessage());
        if (view == null) {
            return;
        }
        if (t instanceof ParseException) {
            ParseException exception = (ParseException) t;
            // Unlike the list presenters, the error report carries no isRefresh flag.
            view.showLifeError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showLifeError("", t.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
