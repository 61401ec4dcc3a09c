/*
 * Loads pages of the news list for the logged-in user into a NewsView. loadNewsList requests one
 * page. On a refresh it shows the loading state on subscribe, and after a successful refresh it
 * hides that state once the items are shown. Failures carry the isRefresh flag and, for a
 * ParseException, the server's error code. onDestroy clears the view, so each callback returns
 * early after that.
 */
package com.eltenor.owner.bundle.community.presenter;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.community.api.CommunityApi;
import com.eltenor.owner.bundle.community.contract.NewsView;
import com.eltenor.owner.bundle.community.contract.RefreshStateView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class ItemListPresenter implements RefreshStateView {
    private NewsView view;

    public ItemListPresenter(NewsView view) {
        this.view = view;
    }

    @Override
    public void loadNewsList(boolean isRefresh, int page) {
        User user = UserManager.getInstance().getUser();
        // Without a logged-in user or after onDestroy, nothing is requested and no view method is
        // called.
        if (view == null || user == null) {
            return;
        }
        // Keyed by punitId, ruid and the page number. RxLife.toMain binds delivery to the view's
        // lifecycle owner on the main thread.
        CommunityApi.getNewsList(user.getPunitId(), user.getRuid(), page)
                .doOnSubscribe(d -> showItemProgress(isRefresh, d))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        l -> onItemsLoaded(isRefresh, l),
                        t -> onItemsError(isRefresh, t));
    }

    private void showItemProgress(boolean isRefresh, Disposable d) throws Throwable {
        if (view == null) {
            return;
        }
        // Only a refresh calls showNewsLoading. Later pages skip it.
        if (isRefresh) {
            view.showNewsLoading();
        }
    }

    private void onItemsLoaded(boolean isRefresh, List services) throws Throwable {
        if (view == null) {
            return;
        }
        view.showNews(services);
        // After a refresh, hideNewsLoading follows showNews. Page loads call only showNews.
        if (isRefresh) {
            view.hideNewsLoading();
        }
    }

    private void onItemsError(boolean isRefresh, Throwable t) throws Throwable {
        if (view == null) {
            return;
        }
        if (t instanceof ParseException) {
            ParseException exception = (ParseException) t;
            // A ParseException gives its server code. Other failures give an empty code and the
            // message.
            view.showNewsResult(isRefresh, exception.getErrorCode(), exception.getMessage());
        } else {
            view.showNewsResult(isRefresh, "", t.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // After this, any pending result is dropped by the null checks.
        this.view = null;
    }
}
