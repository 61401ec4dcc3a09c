/*
 * Loads one page of the team list for the logged-in user and pushes it into a HonorView.
 * loadTeamList starts the request, shows the loading state when the subscription starts on a
 * refresh, and sends either the list or an error result to the view. RxLife.toMain ties the
 * request to the view's lifecycle owner and delivers results on the main thread. onDestroy clears
 * the view, so every callback checks it for null before touching it.
 */
package com.eltenor.owner.bundle.community.presenter;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.community.api.CommunityApi;
import com.eltenor.owner.bundle.community.contract.HonorView;
import com.eltenor.owner.bundle.community.contract.PageStateView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class BuildingListPresenter implements PageStateView {
    private HonorView view;

    public BuildingListPresenter(HonorView view) {
        this.view = view;
    }

    @Override
    public void loadTeamList(boolean isRefresh, int page) {
        User user = UserManager.getInstance().getUser();
        // With no logged-in user or after onDestroy, no request is made and the view gets no
        // callback at all.
        if (view == null || user == null) {
            return;
        }
        // The request is keyed by the user's punitId and ruid plus the page number passed in by
        // the caller.
        CommunityApi.getTeamList(user.getPunitId(), user.getRuid(), page)
                .doOnSubscribe(d -> showBuildingProgress(isRefresh, d))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        l -> onBuildingsLoaded(isRefresh, l),
                        t -> onBuildingsError(isRefresh, t));
    }

    private void showBuildingProgress(boolean isRefresh, Disposable d) throws Throwable {
        if (view == null) {
            return;
        }
        if (isRefresh) {
            view.showHonorsLoading();
        }
    }

    private void onBuildingsLoaded(boolean isRefresh, List buildings) throws Throwable {
        if (view == null) {
            return;
        }
        view.showHonors(buildings);
        // On refresh, hideHonorsLoading follows showHonors. Page loads call only showHonors.
        if (isRefresh) {
            view.hideHonorsLoading();
        }
    }

    private void onBuildingsError(boolean isRefresh, Throwable t) throws Throwable {
        if (view == null) {
            return;
        }
        // A ParseException carries the server's error code. Any other failure passes an empty code
        // and only its message; isRefresh goes along so the view can tell which kind of load
        // failed.
        if (t instanceof ParseException) {
            ParseException exception = (ParseException) t;
            view.showHonorResult(isRefresh, exception.getErrorCode(), exception.getMessage());
        } else {
            view.showHonorResult(isRefresh, "", t.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Pending callbacks still run after this, but the null checks turn them into no-ops.
        view = null;
    }
}
