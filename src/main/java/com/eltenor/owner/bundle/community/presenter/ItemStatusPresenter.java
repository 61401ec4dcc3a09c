/*
 * Loads pages of the notice list for the logged-in user into a NoticeView. loadNoticeList requests
 * one page through RxLife bound to the view's lifecycle owner. A refresh shows the loading state
 * on subscribe and hides it after the notices are shown; a page load only shows the notices.
 * Errors are reported with isRefresh and, for a ParseException, the server's error code. onDestroy
 * clears the view, and every callback checks for that.
 */
package com.eltenor.owner.bundle.community.presenter;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.community.api.CommunityApi;
import com.eltenor.owner.bundle.community.contract.MoreStateView;
import com.eltenor.owner.bundle.community.contract.NoticeView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class ItemStatusPresenter implements MoreStateView {
    private NoticeView view;

    public ItemStatusPresenter(NoticeView view) {
        this.view = view;
    }

    @Override
    public void loadNoticeList(boolean isRefresh, int page) {
        User user = UserManager.getInstance().getUser();
        // With no user or no view, the method returns before any request, so no loading state is
        // shown.
        if (view == null || user == null) {
            return;
        }
        // Keyed by the user's punitId and ruid plus the page number.
        CommunityApi.getNoticeList(user.getPunitId(), user.getRuid(), page)
                .doOnSubscribe(d -> showItemStatusProgress(isRefresh, d))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        l -> onItemStatusLoaded(isRefresh, l),
                        t -> onItemStatusError(isRefresh, t));
    }

    private void showItemStatusProgress(boolean isRefresh, Disposable d) throws Throwable {
        if (view == null) {
            return;
        }
        // Only a refresh calls showNoticeLoading. Later pages skip it.
        if (isRefresh) {
            view.showNoticeLoading();
        }
    }

    private void onItemStatusLoaded(boolean isRefresh, List bulletins) throws Throwable {
        if (view == null) {
            return;
        }
        view.showNotices(bulletins);
        // After a refresh, hideNoticeLoading follows showNotices. Page loads call only
        // showNotices.
        if (isRefresh) {
            view.hideNoticeLoading();
        }
    }

    private void onItemStatusError(boolean isRefresh, Throwable t) throws Throwable {
        if (view == null) {
            return;
        }
        if (t instanceof ParseException) {
            ParseException exception = (ParseException) t;
            // The server code comes from a ParseException. Any other failure gets an empty code
            // and its message, plus isRefresh.
            view.showNoticeResult(isRefresh, exception.getErrorCode(), exception.getMessage());
        } else {
            view.showNoticeResult(isRefresh, "", t.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Clears the only link to the view; callbacks that arrive later return early.
        this.view = null;
    }
}
