/*
 * Sends two requests through PunitApi. One sets the soft VoIP call id of a person in a punit and
 * shows submit progress while it runs. The other fetches one page of house members for a punit.
 * Each request returns early, and nothing is sent, when the view is null or no user is signed in.
 * The user is checked only to see that one exists. RxLife.toMain delivers results on the main
 * thread and ties them to the view's lifecycle owner.
 */
package com.eltenor.owner.house.member.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.api.PunitApi;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.module.house.contract.HouseMemberAuditPresenter;
import com.eltenor.owner.module.house.contract.HouseMemberAuditView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * Presenter for setting a house's call member and paging through its members. It holds the view only until
 * onDestroy, so every callback below checks for null first.
 */
public class OrderPresenter implements HouseMemberAuditPresenter {

    /**
     * Set to null only by onDestroy().
     */
    private HouseMemberAuditView view;

    public OrderPresenter(HouseMemberAuditView view) {
        this.view = view;
    }

    /**
     * Progress is shown on subscribe and hidden in doFinally, which runs after success, after
     * error or on disposal. The result string goes to showSuccess and any failure goes to
     * showError.
     */
    @Override
    public void updateSoftVoipCallId(Long punitId, final String burId, final String peopleId) {
        User user = UserManager.getInstance().getUser();
        if(view == null || user == null) return;

        PunitApi.updateSoftVoipCallId(view.getLifecycleOwner(), punitId, burId, peopleId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        showProgress(disposable);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Throwable {
                        // This is the only place the submitting indicator is hidden.
                        hideProgress();
                    }
                })
                .to(RxLife.toMain(view.getLifecycleOwner())).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        showSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        showError(throwable);
                    }
                });
    }

    /**
     * The disposable is not used. The message text comes from the view's context.
     */
    private void showProgress(Disposable disposable) throws Throwable {
        if(view == null) return;

        view.onShowProgress(view.getViewContext().getString(R.string.submitting));
    }

    private void showSuccess(String s) throws Throwable {
        if(view == null) return;

        view.showAuditError(s);
    }

    /**
     * A ParseException passes its getErrorCode() value along with the message. Any other error passes an
     * empty string in that place.
     */
    private void showError(Throwable throwable) throws Throwable {
        if(view == null) return;
        if (throwable instanceof ParseException) {
            ParseException e = (ParseException) throwable;
            view.showAuditMessage(e.getErrorCode(), e.getMessage());
        } else {
            view.showAuditMessage("", throwable.getMessage());
        }
    }

    private void hideProgress() throws Throwable {
        if(view == null) return;

        view.onHideProgress();
    }


    /**
     * isRefresh drives the loading indicator. It is shown on subscribe and hidden only after a
     * list arrives, and only on a refresh. Paging loads pass false and show no indicator.
     * pageIndex goes to the API unchanged. Unlike updateSoftVoipCallId, there is no doFinally
     * here.
     */
    @Override
    public void loadHouseMembers(final boolean isRefresh, Long punitId, String burId, int pageIndex) {
        User user = UserManager.getInstance().getUser();
        if(view == null || user == null) return;

        PunitApi.listHouseMembers(view.getLifecycleOwner(), punitId, burId, pageIndex)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        showLoadingIfNeeded(isRefresh, disposable);
                    }
                })
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(new Consumer<List>() {
                    @Override
                    public void accept(List housePls) throws Throwable {
                        showList(isRefresh, housePls);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        showListError(isRefresh, e);
                    }
                });
    }

    private void showLoadingIfNeeded(boolean isRefresh, Disposable disposable) throws Throwable {
        if(view == null) return;

        if (isRefresh) {
            view.showAuditMembersLoading();
        }
    }

    /**
     * Hands over the raw, untyped List as received. Loading is hidden after the list is shown.
     */
    private void showList(boolean isRefresh, List housePls) throws Throwable {
        if(view == null) return;

        view.showAuditMembers(housePls);
        if (isRefresh) {
            view.hideAuditMembersLoading();
        }
    }

    /**
     * Splits on ParseException the same way showError does, but passes isRefresh along.
     * hideAuditMembersLoading is not called here, so the view gets isRefresh to settle its own
     * state.
     */
    private void showListError(boolean isRefresh, Throwable e) throws Throwable {
        if(view == null) return;

        if (e instanceof ParseException) {
            ParseException parseException = (ParseException) e;
            view.showAuditResult(isRefresh, parseException.getErrorCode(), parseException.getMessage());
        } else {
            view.showAuditResult(isRefresh, "", e.getMessage());
        }
    }



    /**
     * Later callbacks from requests still in flight find view null and return without doing
     * anything.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
