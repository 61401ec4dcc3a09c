/*
 * Drives a dispute-submission screen in three steps: it loads dispute types, loads the user's
 * houses, and submits a dispute with photos. Both list loads show a requesting progress on
 * subscribe and hide it in doFinally, and they report errors through separate view methods.
 * submitContradiction shows a submitting progress, passes the photos through ImageProcessor, and
 * uploads the resulting files from the success callback. onDestroy clears the view, and every
 * callback checks it for null.
 */
package com.eltenor.owner.bundle.community.presenter;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.api.CommunityApi;
import com.eltenor.owner.bundle.community.contract.ContradictionSubmitView;
import com.eltenor.owner.bundle.community.contract.ContradictionView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.common.util.LogUtils;
import com.meltevel.community.image.ImageCallback;
import com.meltevel.community.image.ImageProcessor;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CommunityListPresenter implements ContradictionSubmitView {
    private ContradictionView view;

    public CommunityListPresenter(ContradictionView view) {
        this.view = view;
    }

    @Override
    public void loadContradictionTypes() {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }
        // doFinally runs on success, error and disposal, so the progress shown on subscribe is
        // hidden however the request ends.
        CommunityApi.getContradictionTypeList(user.getPunitId(), user.getRuid())
                .doOnSubscribe(this::showListProgress)
                .doFinally(this::hideListProgress)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        this::onListLoaded,
                        this::onListError);
    }

    @Override
    public void loadHouseList() {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }
        CommunityApi.getHouseList(user.getPunitId(), user.getRuid())
                .doOnSubscribe(this::showListProgressAgain)
                .doFinally(this::hideListProgressAgain)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        this::onSecondListLoaded,
                        this::onSecondListError);
    }

    private void showListProgress(Disposable d) throws Throwable {
        if (view != null) {
            view.onShowProgress(view.getViewContext().getString(R.string.requesting));
        }
    }

    private void hideListProgress() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    /**
     * Receives a raw List and passes it to showDisputeTypes without checking its contents.
     */
    private void onListLoaded(List types) throws Throwable {
        if (view == null) {
            return;
        }
        view.showDisputeTypes(types);
    }

    private void onListError(Throwable t) throws Throwable {
        LogUtils.log(t.getMessage());
        if (view == null) {
            return;
        }
        if (t instanceof ParseException) {
            ParseException exception = (ParseException) t;
            // Type-load failures are reported through showPhoneResult. Other failures carry an
            // empty code and only the message.
            view.showPhoneResult(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showPhoneResult("", t.getMessage());
        }
    }

    /**
     * Does the same as showListProgress but is wired to the house-list request.
     */
    private void showListProgressAgain(Disposable d) throws Throwable {
        if (view != null) {
            view.onShowProgress(view.getViewContext().getString(R.string.requesting));
        }
    }

    private void hideListProgressAgain() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    private void onSecondListLoaded(List houses) throws Throwable {
        if (view == null) {
            return;
        }
        // Houses go to showHouses, separate from the dispute types.
        view.showHouses(houses);
    }

    private void onSecondListError(Throwable t) throws Throwable {
        LogUtils.log(t.getMessage());
        if (view == null) {
            return;
        }
        if (t instanceof ParseException) {
            ParseException exception = (ParseException) t;
            // House-load failures are reported through showCallResult, so the view can tell them
            // apart from type-load failures.
            view.showCallResult(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showCallResult("", t.getMessage());
        }
    }

    @Override
    public void submitContradiction(String name, String mobile, Long hid, String detail, Date occurTime,
                                    String castBy, List<File> images) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }
        // Converts milliseconds to whole seconds by integer division, so 1500 ms becomes 1.
        // occurTime must not be null, because getTime would throw.
        Long time = occurTime.getTime() / 1000L;
        // Shown before image processing starts. The upload's doFinally hides it, and so does the
        // image onError branch.
        view.onShowProgress(view.getViewContext().getString(R.string.submitting));
        // The callback gets the processed file list in onSuccess, or an error text in onError.
        new ImageProcessor.Builder(view.getViewContext(), images, new ImageCallback() {
            @Override
            public void onSuccess(List<File> fileList) {
                if (view == null) {
                    return;
                }
                // Uses the user read at the start of submitContradiction rather than reading it
                // again, together with the seconds value computed above.
                CommunityApi.submitContradiction(user.getPunitId(), user.getRuid(), name, mobile, hid, detail, time, castBy, fileList)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(CommunityListPresenter.this::hideSubmitProgress)
                        .to(RxLife.toMain(view.getLifecycleOwner()))
                        .subscribe(
                                CommunityListPresenter.this::onUploadSuccess,
                                CommunityListPresenter.this::onUploadError);
            }

            @Override
            public void onError(String text) {
                if (view == null) {
                    return;
                }
                // An image failure is reported through showSubmitSuccess with an empty code and a
                // fixed message, then the progress is hidden by hand because no request ever
                // started.
                view.showSubmitSuccess("", "图片上传失败");
                view.onHideProgress();
            }
        }).build();
    }

    private void hideSubmitProgress() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    private void onUploadSuccess(String message) throws Throwable {
        if (view == null) {
            return;
        }
        // The server's success message is shown through showError2.
        view.showError2(message);
    }

    private void onUploadError(Throwable t) throws Throwable {
        if (view == null) {
            return;
        }
        if (t instanceof ParseException) {
            ParseException exception = (ParseException) t;
            // Upload failures also go through showSubmitSuccess, with the server code when the
            // failure is a ParseException.
            view.showSubmitSuccess(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showSubmitSuccess("", t.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
