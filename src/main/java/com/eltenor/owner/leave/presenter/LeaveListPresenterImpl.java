/*
 * Runs the leave list's server calls, getLeaveList and deleteLeave, through RxHttpClient and
 * reports each outcome to a LeaveListView. Each call shows a progress text on subscribe and hides
 * it in doFinally, so the indicator clears after success, error or disposal, and RxLife binds the
 * subscription to the view's lifecycle owner. The view field is the only shared state: onDestroy
 * nulls it, so every callback checks it first in case a response arrives later.
 */
package com.eltenor.owner.leave.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.temppass.TempPass;
import com.eltenor.owner.leave.contract.LeaveListPresenter;
import com.eltenor.owner.leave.contract.LeaveListView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class LeaveListPresenterImpl implements LeaveListPresenter {

    private LeaveListView view;

    public LeaveListPresenterImpl(LeaveListView view) {
        this.view = view;
    }

    @Override
    public void loadLeaves(Long punitId,
                           String burId,
                           int peopleId,
                           boolean showProgress,
                           int pageNum) {
        // A request is sent only while UserManager holds a user; the user's fields are not read
        // here.
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }

        // peopleId is added only when it isn't -1; for example loadLeaves(7L, "b1", -1, true, 2)
        // sends punitId 7, burId b1 and pageNum 2 but no peopleId.
        RxHttpClient.request("getLeaveList")
                .add("punitId", punitId)
                .add("burId", burId)
                .add("peopleId", peopleId, peopleId != -1)
                .add("pageNum", pageNum)
                .asList(TempPass.class)
                .doOnSubscribe(disposable -> showLoadProgress(showProgress, disposable))
                .doFinally(() -> hideLoadProgress(showProgress))
                .to(RxLife.to(view.getLifecycleOwner()))
                .subscribe(passes -> onLeavesLoaded(passes),
                        throwable -> onLoadError(throwable));
    }

    /**
     * When showProgress is false this and hideLoadProgress both skip the view, so a silent reload
     * neither shows nor hides the indicator.
     */
    private void showLoadProgress(boolean showProgress, Disposable disposable) throws Throwable {
        if (view == null || !showProgress) {
            return;
        }

        view.onShowProgress(view.getViewContext().getString(R.string.geting));
    }

    private void hideLoadProgress(boolean showProgress) throws Throwable {
        if (view == null || !showProgress) {
            return;
        }

        view.onHideProgress();
    }

    private void onLeavesLoaded(List<TempPass> passes) throws Throwable {
        if (view == null) {
            return;
        }

        view.showLeaves(passes);
    }

    /**
     * A ParseException supplies the server's error code with its message; any other throwable is
     * reported with an empty code and its message, which may be null.
     */
    private void onLoadError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }

        if (throwable instanceof ParseException) {
            ParseException e = (ParseException) throwable;
            view.onLoadFailed(e.getErrorCode(), e.getMessage());
        } else {
            view.onLoadFailed("", throwable.getMessage());
        }
    }

    @Override
    public void deleteLeave(Long punitId, int id) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }

        // Delete always shows progress, and the parsed String body is handed to the view as the
        // success message.
        RxHttpClient.request("deleteLeave")
                .add("punitId", punitId)
                .add("id", id)
                .asClass(String.class)
                .doOnSubscribe(disposable -> showDeleteProgress(disposable))
                .doFinally(() -> hideDeleteProgress())
                .to(RxLife.to(view.getLifecycleOwner()))
                .subscribe(msg -> onDeleteSuccess(msg),
                        throwable -> onDeleteError(throwable));
    }

    private void onDeleteSuccess(String msg) throws Throwable {
        if (view == null) {
            return;
        }

        view.onDeleteSuccess(msg);
    }

    private void onDeleteError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }

        if (throwable instanceof ParseException) {
            ParseException e = (ParseException) throwable;
            view.onDeleteFailed(e.getErrorCode(), e.getMessage());
        } else {
            view.onDeleteFailed("", throwable.getMessage());
        }
    }

    private void showDeleteProgress(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }

        view.onShowProgress(view.getViewContext().getString(R.string.deling));
    }

    private void hideDeleteProgress() throws Throwable {
        if (view == null) {
            return;
        }

        view.onHideProgress();
    }

    /**
     * Clearing the view turns later callbacks into no-ops; it does not dispose the request itself.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
