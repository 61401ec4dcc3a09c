/*
 * Loads three independent pieces of data for the current user's punit: the punit about info, the
 * property about info, and the job-open data used for work-order editing. Each load method follows
 * one pattern. It returns silently when the view or the user is missing, shows progress on
 * subscribe, hides it in doFinally, and passes the result or the error to the matching AboutView
 * method. All three loads share the view's single progress show and hide pair. onDestroy nulls the
 * view, and every callback checks it before use.
 */
package com.eltenor.owner.feature.house.presenter.keeper;

import com.eltenor.owner.R;
import com.eltenor.owner.api.PunitApi;
import com.eltenor.owner.api.WorkOrderApi;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.WorkOrderEditData;
import com.eltenor.owner.bean.property.PropertyAbout;
import com.eltenor.owner.bean.property.PunitAbout;
import com.eltenor.owner.feature.house.view.keeper.AboutPresenter;
import com.eltenor.owner.feature.house.view.keeper.AboutView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.exception.ParseException;

public class AboutPresenterImpl implements AboutPresenter {
    private AboutView view;

    public AboutPresenterImpl(AboutView view) {
        this.view = view;
    }

    @Override
    public void loadPunitAbout() {
        User user = UserManager.getInstance().getUser();

        // Unlike a failed request, a missing user produces no view callback at all, so the screen
        // stays as it was.
        if (view == null || user == null) {
            return;
        }

        // doFinally runs on success, on error and on disposal alike, so the progress shown in
        // onPunitAboutStart is hidden in every case.
        PunitApi.getPunitAbout(view.getLifecycleOwner(), user.getPunitId())
                .doOnSubscribe(disposable -> onPunitAboutStart(disposable))
                .doFinally(() -> onPunitAboutFinished())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(punitAbout -> onPunitAboutLoaded(punitAbout), throwable -> onPunitAboutError(throwable));
    }

    private void onPunitAboutStart(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }
        // The progress text is read through the view's context, which is why this callback needs
        // the null check just above.
        view.onShowProgress(view.getViewContext().getString(R.string.geting));
    }

    private void onPunitAboutFinished() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    private void onPunitAboutLoaded(PunitAbout punitAbout) throws Throwable {
        if (view != null) {
            view.showPunitAbout(punitAbout);
        }
    }

    private void onPunitAboutError(Throwable throwable) throws Throwable {
        if (view != null) {
            // A ParseException carries an error code, which is forwarded. Any other failure gets
            // an empty code and only its message.
            if (throwable instanceof ParseException) {
                ParseException e = (ParseException) throwable;
                view.showPunitAboutError(e.getErrorCode(), e.getMessage());

            } else {
                view.showPunitAboutError("", throwable.getMessage());
            }

        }

    }

    @Override
    public void loadPropertyAbout() {
        User user = UserManager.getInstance().getUser();

        if (view == null || user == null) {
            return;
        }
        // Same flow as loadPunitAbout, but for PropertyAbout and its own view callbacks.
        PunitApi.getPropertyAbout(view.getLifecycleOwner(), user.getPunitId())
                .doOnSubscribe(disposable -> onPropertyAboutStart(disposable))
                .doFinally(() -> onPropertyAboutFinished())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(propertyAbout -> onPropertyAboutLoaded(propertyAbout), throwable -> onPropertyAboutError(throwable));
    }

    private void onPropertyAboutStart(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }
        view.onShowProgress(view.getViewContext().getString(R.string.geting));
    }

    private void onPropertyAboutFinished() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    private void onPropertyAboutError(Throwable throwable) throws Throwable {
        if (view != null) {

            if (throwable instanceof ParseException) {
                ParseException e = (ParseException) throwable;
                view.showPropertyAboutError(e.getErrorCode(), e.getMessage());

            } else {
                // Same rule as onPunitAboutError: the code is empty for any failure that is not a
                // ParseException.
                view.showPropertyAboutError("", throwable.getMessage());
            }

        }
    }

    private void onPropertyAboutLoaded(PropertyAbout propertyAbout) throws Throwable {
        if (view != null) {
            view.showPropertyAbout(propertyAbout);
        }
    }

    @Override
    public void loadWorkOrderEdit() {
        User user = UserManager.getInstance().getUser();

        if (view == null || user == null) {
            return;
        }
        // Fetched through WorkOrderApi.getJobOpens rather than PunitApi, but still keyed by the
        // user's punit id.
        WorkOrderApi.getJobOpens(view.getLifecycleOwner(), user.getPunitId())
                .doOnSubscribe(disposable -> onWorkOrderStart(disposable))
                .doFinally(() -> onWorkOrderFinished())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(workOrder -> onWorkOrderEditLoaded(workOrder), throwable -> onWorkOrderError(throwable));

    }

    private void onWorkOrderStart(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }
        view.onShowProgress(view.getViewContext().getString(R.string.geting));
    }

    private void onWorkOrderFinished() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    private void onWorkOrderError(Throwable throwable) throws Throwable {
        if (view != null) {
            if (throwable instanceof ParseException) {
                ParseException e = (ParseException) throwable;
                view.showWorkOrderError(e.getErrorCode(), e.getMessage());

            } else {
                view.showWorkOrderError("", throwable.getMessage());
            }

        }

    }

    /**
     * 工单信息
     */
    private void onWorkOrderEditLoaded(WorkOrderEditData workOrder) throws Throwable {
        // Delivers the WorkOrderEditData produced by getJobOpens to the view.
        if (view != null) {
            view.showWorkOrderEdit(workOrder);
        }
    }

    @Override
    public void onDestroy() {
        // Requests still in flight keep running, but their callbacks see a null view and do
        // nothing.
        this.view = null;
    }
}
