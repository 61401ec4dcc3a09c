/*
 * Drives a work order service screen through RxJava chains: one reads a service paused notice for
 * a business id, the other watermarks the attached images and then submits a job. Both read the
 * signed-in user from UserManager and bind their subscriptions to the view's lifecycle owner with
 * RxLife, which also delivers results on the main thread. Results and errors go back to a
 * WorkOrderServiceView, and onDestroy clears the view so later handlers return early.
 */
package com.eltenor.owner.fee.workorder;

import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.api.WorkOrderApi;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.WorkOrderServiceData;
import com.eltenor.owner.feature.house.view.workorder.WorkOrderPresenter;
import com.eltenor.owner.feature.house.view.workorder.WorkOrderServiceView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.common.util.LoadingUtils;
import com.meltevel.community.image.ImageCallback;
import com.meltevel.community.image.ImageProcessor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * description ： WorkOrder Presenter实现
 */
public class WorkOrderPresenterImpl implements WorkOrderPresenter {

    private WorkOrderServiceView view;

    public WorkOrderPresenterImpl(WorkOrderServiceView view) {
        this.view = view;
    }

    /**
     * A ParseException supplies its own first argument through e.getErrorCode(); other throwables pass an
     * empty string.
     */
    private void showError(Throwable throwable) throws Throwable {

        if (view == null) return;

        if (throwable instanceof ParseException) {

            ParseException e = (ParseException) throwable;

            view.showWorkOrderPostError(e.getErrorCode(), e.getMessage());
        }
        else {

            view.showWorkOrderPostError("", throwable.getMessage());
        }
    }

    /**
     * The Disposable is ignored; only the loading state is shown. These helpers declare throws
     * Throwable to match RxJava 3's Consumer and Action, so they fit the lambdas passed to
     * doOnSubscribe, subscribe and doFinally.
     */
    private void showLoading(Disposable disposable) throws Throwable {

        if (view == null) return;

        view.showWorkOrderLoading();
    }

    private void showData(WorkOrderServiceData data) throws Throwable {

        if (view == null) return;

        view.showWorkOrderService(data);
    }

    @Override
    public void loadServicePausedNotice(int busiId) {

        if (view == null) return;

        User user = UserManager.getInstance().getUser();
        if (user == null) return;

        // Loading is shown on subscription; the notice goes to showData and any failure goes to
        // showError.
        WorkOrderApi.getServicePausedNotice(view.getLifecycleOwner(), user.getPunitId(), user.getRuid(), busiId)
                .doOnSubscribe(disposable -> showLoading(disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(data -> showData(data),error  -> showError(error));
    }

    @Override
    public void submitWorkOrder(String context,
                                int type,
                                String phone,
                                long houseId,
                                long ownerId,
                                List<File> images,
                                File videoId,
                                int priority) {

        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) return;

        if (images == null) images = new ArrayList<>();

        view.onShowProgress(view.getViewContext().getString(R.string.committing));

        // The String parameter named context is the work order text sent to submitJob; context_ is
        // the Android Context handed to the image processing.
        Context context_ = view.getViewContext();

        // The network submission happens only in onSuccess and uses the image files that
        // ImageProcessor returns. If image processing fails, onError shows the upload failure text
        // and hides progress without submitting anything.
        ImageCallback imageCallback = new ImageCallback(){

            @Override
            public void onSuccess(List<File> images) {

                // doFinally runs onFinally after success, failure or disposal, closing both the
                // LoadingUtils dialog and the view's progress.
                WorkOrderApi.submitJob(view.getLifecycleOwner(),user.getPunitId(), context,
                        type, phone, houseId, ownerId, images,videoId, priority)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> onFinally())
                        .to(RxLife.toMain(view.getLifecycleOwner()))
                        .subscribe(res -> onSubmitSuccess(res), throwable -> onSubmitFailure(throwable));
            }

            @Override
            public void onError(String err) {

                if (view == null) return;

                view.showWorkOrderServiceError("","图片上传失败");

                view.onHideProgress();
            }

            // Mirrors showError but targets showWorkOrderServiceError: a ParseException passes its
            // own error code, and any other throwable passes an empty code.
            private void onSubmitFailure(Throwable throwable) throws Throwable {

                if (view == null) return;

                if (throwable instanceof ParseException) {

                    ParseException e = (ParseException) throwable;

                    view.showWorkOrderServiceError(e.getErrorCode(), e.getMessage());
                }
                else {

                    view.showWorkOrderServiceError("", throwable.getMessage());
                }
            }

            private void onSubmitSuccess(String res) throws Throwable {

                if (view == null) return;

                view.showWorkOrderSubmitSuccess(res);
            }

            private void onFinally() throws Throwable {

                if (view != null) {

                    LoadingUtils.dismiss(view.getViewContext());

                    view.onHideProgress();
                }
            }
        };

        new ImageProcessor.Builder(context_, images, imageCallback)
                .withWatermark(true)
                .build();
    }

    @Override
    public void onDestroy() {
        // Pending callbacks then see a null view and stop.
        this.view = null;
    }
}
