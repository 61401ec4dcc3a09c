/*
 * Loads pages of the service team list into a ServiceTeamView. loadServiceTeamList requests one
 * page. On a refresh it shows the loading state on subscribe and hides it after the list is shown;
 * a page load only appends. Failures are reported together with the isRefresh flag, using the
 * server code when the failure is a ParseException. onDestroy clears the view, and each callback
 * checks for that.
 */
package com.eltenor.owner.bundle.community.presenter;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.community.api.CommunityApi;
import com.eltenor.owner.bundle.community.contract.EmptyStateView;
import com.eltenor.owner.bundle.community.contract.ServiceTeamView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class ItemCountPresenter implements EmptyStateView {
    private ServiceTeamView view;

    public ItemCountPresenter(ServiceTeamView view) {
        this.view = view;
    }

    @Override
    public void loadServiceTeamList(boolean isRefresh, int page) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }
        // Keyed by the user's punitId and the page only; ruid is not sent for this list.
        CommunityApi.getServiceTeamList(user.getPunitId(), page)
                .doOnSubscribe(d -> showItemCountProgress(isRefresh, d))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        l -> onItemCountLoaded(isRefresh, l),
                        t -> onItemCountError(isRefresh, t));
    }

    private void showItemCountProgress(boolean isRefresh, Disposable d) throws Throwable {
        if (view == null) {
            return;
        }
        // Only a refresh shows the loading state, so a later page keeps the current list on
        // screen.
        if (isRefresh) {
            view.showTeamLoading();
        }
    }

    private void onItemCountLoaded(boolean isRefresh, List teams) throws Throwable {
        if (view == null) {
            return;
        }
        view.showServiceTeams(teams);
        // After a refresh, hideTeamLoading follows showServiceTeams, whatever the list size. Page
        // loads call only showServiceTeams.
        if (isRefresh) {
            view.hideTeamLoading();
        }
    }

    private void onItemCountError(boolean isRefresh, Throwable t) throws Throwable {
        if (view == null) {
            return;
        }
        if (t instanceof ParseException) {
            ParseException exception = (ParseException) t;
            // A ParseException gives its server code. Other failures give an empty code and the
            // message, together with isRefresh.
            view.showTeamResult(isRefresh, exception.getErrorCode(), exception.getMessage());
        } else {
            view.showTeamResult(isRefresh, "", t.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Later callbacks see a null view and return without doing anything.
        this.view = null;
    }
}
