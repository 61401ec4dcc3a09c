/*
 * Loads the hotline list for the logged-in user into a ContactView. loadHotlineList requests the
 * whole list with no page number. The showLoading flag decides whether the loading state appears
 * when the subscription starts, and it is also passed to the error report. A successful load
 * always shows the list and then signals that the refresh is complete. onDestroy clears the view,
 * so every callback checks it first.
 */
package com.eltenor.owner.bundle.community.presenter;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.community.api.CommunityApi;
import com.eltenor.owner.bundle.community.contract.ContactView;
import com.eltenor.owner.bundle.community.contract.LoadingView2;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class CommunityNoticePresenter implements LoadingView2 {
    private ContactView view;

    public CommunityNoticePresenter(ContactView view) {
        this.view = view;
    }

    @Override
    public void loadHotlineList(boolean showLoading) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }
        // Keyed only by the user's punitId and ruid.
        CommunityApi.getHotlineList(user.getPunitId(), user.getRuid())
                .doOnSubscribe(d -> showLoadingIfNeeded(showLoading, d))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        this::onNoticesLoaded,
                        t -> onNoticesError(showLoading, t));
    }

    private void showLoadingIfNeeded(boolean isRefresh, Disposable d) throws Throwable {
        if (view == null) {
            return;
        }
        // Only a refresh calls showContactsLoading. Page loads leave the current list alone.
        if (isRefresh) {
            view.showContactsLoading();
        }
    }

    private void onNoticesLoaded(List notices) throws Throwable {
        if (view == null) {
            return;
        }
        // showRefreshComplete follows showContacts on every success, whatever the flag was.
        view.showContacts(notices);
        view.showRefreshComplete();
    }

    private void onNoticesError(boolean isRefresh, Throwable t) throws Throwable {
        if (view == null) {
            return;
        }
        if (t instanceof ParseException) {
            ParseException exception = (ParseException) t;
            // A ParseException passes its server code. Other failures pass an empty code and the
            // message.
            view.showSaveResult(isRefresh, exception.getErrorCode(), exception.getMessage());
        } else {
            view.showSaveResult(isRefresh, "", t.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
