/*
 * Submits a feedback entry in two stages. First the image files are run through ImageProcessor
 * with a watermark. Only in its success callback is a multipart request posted, carrying the
 * processed images, the voice file, the user's punitId, the content and device details. A
 * committing dialog opens before image processing and closes on image failure or once the request
 * finishes. The anonymous ImageCallback reads the presenter's view field at each step, so its null
 * checks see the current view, not the one present at call time.
 */
package com.eltenor.owner.mvp.presenter;

import android.os.Build;

import com.eltenor.owner.R;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.mvp.contract.FeedbackSubmitListener;
import com.eltenor.owner.mvp.contract.FeedbackSubmitView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.LoadingUtils;
import com.meltevel.community.image.ImageCallback;
import com.meltevel.community.image.ImageProcessor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 意见建议提交
 */
public class FeedbackSubmitPresenter implements FeedbackSubmitListener {

    private FeedbackSubmitView view;

    public FeedbackSubmitPresenter(FeedbackSubmitView view) {
        this.view = view;
    }

    /**
     * 提交内容
     *
     * @param busiType        意见类型
     * @param content         反馈内容
     * @param contactName     联系人
     * @param contactPhone    联系电话
     * @param provinceString  省份信息
     * @param countyString    县域信息
     * @param voiceFile       语音文件
     * @param imageFileList    图片文件列表
     */
    @Override
    public void submitFeedback(int busiType, String content, String contactName,
                               String contactPhone, String provinceString, String countyString,
                               File voiceFile, List<File> imageFileList) {

        User user = UserManager.getInstance().getUser();
        // No view or no logged-in user means nothing is processed or sent.
        if (view == null || user == null) {
            return;
        }

        List<File> fileList = imageFileList;
        // A null image list becomes an empty list, so the image processor always receives a list.
        if (fileList == null) {
            fileList = new ArrayList<>();
        }

        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        ImageCallback imageCallback = new ImageCallback() {

            @Override
            public void onError(String errorMessage) {
                if (view == null) {
                    return;
                }
                // Image failure reports an empty code with fixed text instead of the processor's
                // errorMessage, then closes the progress.
                view.showFeedbackError("", "图片上传失败");
                view.onHideProgress();
            }

            @Override
            public void onSuccess(List<File> imageFileList) {

                // The processed list handed to this callback, not the caller's originals, is
                // uploaded under files. phoneSysModel and phoneModel take the device model and
                // brand, and phoneSysVer takes the SDK level as a string.
                RxHttpClient.postForm("feedBackWithVoice")
                        .setFilesKey("files")
                        .setVoiceKey("voice")
                        .addFile("voice", voiceFile, voiceFile != null)
                        .addFiles("files", imageFileList)
                        .setMultiForm()
                        .add("busiType", busiType)
                        .add("punitId", user.getPunitId())
                        .add("content", content)
                        .add("phoneSysModel", Build.MODEL)
                        .add("phoneSysVer", String.valueOf(Build.VERSION.SDK_INT))
                        .add("phoneModel", android.os.Build.BRAND)
                        .add("appVer", AppUtils.getAppVersionName())
                        .asClass(String.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::hideLoading)
                        .to(RxLife.toMain(view.getLifecycleOwner()))
                        .subscribe(this::onSubmitSuccess, this::onSubmitError);
            }

            /**
             * 隐藏等待提示
             */
            private void hideLoading() throws Throwable{
                // this::hideLoading inside the callback refers to this method of the anonymous
                // class, which dismisses both the LoadingUtils dialog and the view's progress.
                if(view != null) {
                    LoadingUtils.dismiss(view.getViewContext());
                    view.onHideProgress();
                }
            }

            private void onSubmitError(Throwable throwable) throws Throwable{
                if (view == null) {
                    return;
                }
                // A ParseException supplies the server's error code; other failures get an empty
                // code and the exception message.
                if (throwable instanceof ParseException) {
                    ParseException parseException = (ParseException) throwable;
                    view.showFeedbackError(parseException.getErrorCode(), parseException.getMessage());
                } else {
                    view.showFeedbackError("", throwable.getMessage());
                }
            }

            private void onSubmitSuccess(String s) throws Throwable{
                if (view == null) {
                    return;
                }

                // The server's response string is handed to the view unchanged as the success
                // result.
                view.showFeedbackSuccess(s);
            }
        };

        // 先处理图片，完成后在回调中提交反馈
        new ImageProcessor.Builder(view.getViewContext(),
                fileList, imageCallback)
                .withWatermark(true)
                .build();
    }


}
