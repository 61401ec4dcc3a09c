/*
 * Runs the leave form's server calls through RxHttpClient: getPeopleAttrTypeList fetches the
 * PeopleAttr options for one attribute type, and submitLeave posts a filled-in leave. Both show a
 * progress text on subscribe, hide it in doFinally, bind to the view's lifecycle owner with
 * RxLife, and send the result or error to a LeaveView. onDestroy nulls the view, so each callback
 * returns early if a response comes after it.
 */
package com.eltenor.owner.leave.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.PeopleAttr;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.leave.contract.LeavePresenter;
import com.eltenor.owner.leave.contract.LeaveView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class LeavePresenterImpl implements LeavePresenter {

    private LeaveView view;

    public LeavePresenterImpl(LeaveView view) {
        this.view = view;
    }

    @Override
    public void loadPeopleAttrTypes(Long punitId, final PeopleAttrType attrType) {
        // Unlike submitLeave this needs no stored user; attrType must not be null because getVal()
        // is read while the request is built.
        if (view == null) {
            return;
        }

        // attrType is captured and handed back with the list, so the view knows which type's
        // options arrived.
        RxHttpClient.request("getPeopleAttrTypeList")
                .add("punitId", punitId)
                .add("type", attrType.getVal())
                .asList(PeopleAttr.class)
                .doOnSubscribe(disposable -> showAttrProgress(disposable))
                .doFinally(() -> hideAttrProgress())
                .to(RxLife.to(view.getLifecycleOwner()))
                .subscribe(attrs -> onAttrLoaded(attrType, attrs),
                        throwable -> onAttrError(throwable));
    }

    private void onAttrLoaded(PeopleAttrType attrType, List<PeopleAttr> attrs) throws Throwable {
        if (view == null) {
            return;
        }

        view.showAttrs(attrType, attrs);
    }

    /**
     * ParseException errors carry the server's code; other throwables report an empty code and a
     * message that may be null.
     */
    private void onAttrError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }


        if (throwable instanceof ParseException) {
            ParseException e = (ParseException) throwable;
            view.onAttrFailed(e.getErrorCode(), e.getMessage());
        } else {
            view.onAttrFailed("", throwable.getMessage());
        }
    }

    private void showAttrProgress(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }

        view.onShowProgress(view.getViewContext().getString(R.string.geting));
    }

    private void hideAttrProgress() throws Throwable {
        if (view == null) {
            return;
        }

        view.onHideProgress();
    }

    @Override
    public void submitLeave(Long punitId,
                            String burId,
                            int peopleId,
                            int type,
                            String content,
                            long beginTime,
                            long endTime) {
        // The user is only checked for presence; every request field comes from the arguments.
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }

        // All seven fields are always sent; peopleId has no -1 skip as in the list request, and
        // the times go out as the long values given.
        RxHttpClient.request("submitLeave")
                .add("punitId", punitId)
                .add("burId", burId)
                .add("peopleId", peopleId)
                .add("type", type)
                .add("content", content)
                .add("beginTime", beginTime)
                .add("endTime", endTime)
                .asClass(String.class)
                .doOnSubscribe(disposable -> showSubmitProgress(disposable))
                .doFinally(() -> hideSubmitProgress())
                .to(RxLife.to(view.getLifecycleOwner()))
                .subscribe(result -> onSubmitSuccess(result),
                        throwable -> onSubmitError(throwable));
    }

    /**
     * The String body parsed from the response is shown as the submit result.
     */
    private void onSubmitSuccess(String msg) throws Throwable {
        if (view == null) {
            return;
        }

        view.showSubmitResult(msg);
    }

    private void onSubmitError(Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }

        if (throwable instanceof ParseException) {
            ParseException e = (ParseException) throwable;
            view.onSubmitFailed(e.getErrorCode(), e.getMessage());
        } else {
            view.onSubmitFailed("", throwable.getMessage());
        }
    }

    /**
     * Shows a different string resource from the attribute load.
     */
    private void showSubmitProgress(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }

        view.onShowProgress(view.getViewContext().getString(R.string.committing));
    }

    private void hideSubmitProgress() throws Throwable {
        if (view == null) {
            return;
        }

        view.onHideProgress();
    }

    /**
     * Only drops the view; the request is left to RxLife and the lifecycle owner.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
