/*
 * Loads pages of the celebrity list for the logged-in user and shows them in a KeeperView.
 * loadCelebrityList requests one page. A refresh shows the loading state on subscribe and hides it
 * after the items are shown; a later page only appends. Failures carry isRefresh and, for a
 * ParseException, the server's error code. onDestroy clears the view, so each callback checks it
 * for null first.
 */
package com.eltenor.owner.bundle.community.presenter;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.community.api.CommunityApi;
import com.eltenor.owner.bundle.community.contract.KeeperView;
import com.eltenor.owner.bundle.community.contract.LoadStateView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class RoomListPresenter implements LoadStateView {
    private KeeperView view;

    public RoomListPresenter(KeeperView view) {
        this.view = view;
    }

    @Override
    public void loadCelebrityList(boolean isRefresh, int page) {
        User user = UserManager.getInstance().getUser();
        // Returns without requesting when no user is logged in or the view was already cleared.
        if (view == null || user == null) {
            return;
        }
        // Keyed by punitId, ruid and page, and delivered on the main thread through RxLife bound
        // to the view's lifecycle owner.
        CommunityApi.getCelebrityList(user.getPunitId(), user.getRuid(), page)
                .doOnSubscribe(d -> showRoomProgress(isRefresh, d))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        l -> onRoomsLoaded(isRefresh, l),
                        t -> onRoomsError(isRefresh, t));
    }

    private void showRoomProgress(boolean isRefresh, Disposable d) throws Throwable {
        if (view == null) {
            return;
        }
        // Only a refresh calls showKeepersLoading. Later pages load without it.
        if (isRefresh) {
            view.showKeepersLoading();
        }
    }

    private void onRoomsLoaded(boolean isRefresh, List rooms) throws Throwable {
        if (view == null) {
            return;
        }
        view.showKeepers(rooms);
        // hideKeepersLoading follows showKeepers after every successful refresh, whatever the list
        // size.
        if (isRefresh) {
            view.hideKeepersLoading();
        }
    }

    private void onRoomsError(boolean isRefresh, Throwable t) throws Throwable {
        if (view == null) {
            return;
        }
        if (t instanceof ParseException) {
            ParseException exception = (ParseException) t;
            // A ParseException passes its server code. Any other failure passes an empty code and
            // the message.
            view.showKeeperResult(isRefresh, exception.getErrorCode(), exception.getMessage());
        } else {
            view.showKeeperResult(isRefresh, "", t.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Results that arrive after this are dropped by the null checks.
        view = null;
    }
}
