/*
 * Submits an opinion or report with one single image and a list of photos. The photo list is
 * processed with watermarking by ImageProcessor, and the resulting files are uploaded with the
 * form fields. A submitting progress is shown first. It is hidden by doFinally after the upload,
 * or directly when image processing fails. Success shows the server message and failure opens a
 * dialog with the server code when there is one. Nothing here clears the view.
 */
package com.eltenor.owner.bundle.community.presenter;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.api.CommunityApi;
import com.eltenor.owner.bundle.community.contract.OpinionView;
import com.eltenor.owner.bundle.community.contract.ResultView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.common.util.LoadingUtils;
import com.meltevel.community.image.ImageCallback;
import com.meltevel.community.image.ImageProcessor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ReportPresenter implements OpinionView {
    private ResultView view;

    public ReportPresenter(ResultView view) {
        this.view = view;
    }

    @Override
    public void submitOpinion(int submitType, String name, String mobile, String address, String title, String content, File image, List<File> images) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }
        // A null list becomes an empty one, so ImageProcessor always receives a list.
        if (images == null) {
            images = new ArrayList<>();
        }
        // Shown before image processing, so both the upload and the image-failure path must hide
        // it.
        view.onShowProgress(view.getViewContext().getString(R.string.submitting));
        // withWatermark(true) asks the processor to watermark the photos before onSuccess receives
        // them.
        new ImageProcessor.Builder(view.getViewContext(), images, new ImageCallback() {
            @Override
            public void onSuccess(List<File> fileList) {
                // The single image is passed as it is; only fileList has been through the
                // processor. Only punitId is taken from the user.
                CommunityApi.submitOpinion(user.getPunitId(), submitType, name, mobile, address, title, content, image, fileList)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(ReportPresenter.this::hideSubmitProgress)
                        .to(RxLife.toMain(view.getLifecycleOwner()))
                        .subscribe(
                                ReportPresenter.this::onSubmitSuccess,
                                ReportPresenter.this::onSubmitError);
            }

            @Override
            public void onError(String text) {
                if (view == null) {
                    return;
                }
                // An image failure opens a dialog with an empty code and a fixed message, then
                // hides the progress by hand because no request started.
                view.showDialog("", "图片上传失败");
                view.onHideProgress();
            }
        }).withWatermark(true).build();
    }

    private void hideSubmitProgress() throws Throwable {
        if (view != null) {
            // Both LoadingUtils.hide and onHideProgress are called, so either kind of loading
            // indicator is closed.
            LoadingUtils.hide(view.getViewContext());
            view.onHideProgress();
        }
    }

    private void onSubmitSuccess(String message) throws Throwable {
        if (view == null) {
            return;
        }
        view.showMessage(message);
    }

    private void onSubmitError(Throwable t) throws Throwable {
        if (view != null) {
            if (t instanceof ParseException) {
                ParseException exception = (ParseException) t;
                // A ParseException gives its server code. Other failures give an empty code and
                // the message.
                view.showDialog(exception.getErrorCode(), exception.getMessage());
            } else {
                view.showDialog("", t.getMessage());
            }
        }
    }
}
