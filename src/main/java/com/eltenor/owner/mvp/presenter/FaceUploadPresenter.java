/*
 * Uploads a registering user's face image together with a check code, name and ID number, showing
 * a committing dialog during the request. All results go through the view field. onDestroy clears
 * it and each callback checks it, so responses that arrive after destruction are ignored.
 */
package com.eltenor.owner.mvp.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.api.UserApi;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.UploadFaceResult;
import com.eltenor.owner.mvp.contract.FaceUploadContract;
import com.eltenor.owner.mvp.contract.FaceUploadView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.AppVersionApi;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.common.util.LoadingUtils;

import java.io.File;

import rxhttp.wrapper.exception.ParseException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 照片上传
 */
public class FaceUploadPresenter   implements FaceUploadContract {

    private AppVersionApi repository;

    private FaceUploadView view;

    public FaceUploadPresenter(FaceUploadView view) {
        this.view = view;
        this.repository = AppVersionApi.getInstance();
    }


    /**
     * 人脸上传
     *
     * @param activityCode 验证码
     * @param userName     用户名称
     * @param idCard       身份证号
     * @param imageFile    图片文件
     */
    @Override
    public void uploadFaceImage(String activityCode, String userName, String idCard, File imageFile) {
        User user = UserManager.getInstance().getUser();

        // No view or no logged-in user means no request and no progress dialog.
        if (view == null || user == null) {
            return;
        }

        // Shown before the request is built; hideUploadProgress in doFinally closes it whatever
        // the outcome.
        view.onShowProgress(view.getViewContext().getString(R.string.committing));

        UserApi.updateRegUserInfo(view.getLifecycleOwner(),
                activityCode, userName, idCard, imageFile, null)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideUploadProgress)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onUploadResult, this::onUploadError);
    }

    private void onUploadResult(UploadFaceResult uploadFaceResult) throws Throwable{
        if (view == null) {
            return;
        }

        // The response object is not read; the view always receives an empty string as the upload
        // path.
        view.onFaceUploaded("");
    }

    private void onUploadError(Throwable throwable) throws Throwable{
        if (view == null) {
            return;
        }
        // Server parse errors pass their error code; other failures pass an empty code with the
        // exception message.
        if (throwable instanceof ParseException) {
            ParseException parseException = (ParseException) throwable;
            view.showFaceUploadError(parseException.getErrorCode(), parseException.getMessage());
        } else {
            view.showFaceUploadError("", throwable.getMessage());
        }
    }

    /**
     * 隐藏等待进度
     */
    private void hideUploadProgress() throws Throwable{
        if(view != null) {
            // Both the LoadingUtils dialog and the view's own progress are closed, covering either
            // way a dialog might have been opened.
            LoadingUtils.dismiss(view.getViewContext());
            view.onHideProgress();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
