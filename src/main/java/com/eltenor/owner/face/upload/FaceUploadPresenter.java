/*
 * Sends face-photo requests for the signed-in user through UserApi: a plain delete, a delete or
 * upload scoped to a punit, punit config and house, and a profile update that carries a new photo.
 * Each public method first needs a non-null view and a user from UserManager. It then binds the
 * request to the view's lifecycle owner through RxLife and routes the result to a private
 * callback. Delete requests drive the view's progress dialog and report through showLoading and
 * showResult, while upload and update report through showStatus, showCount and showAttrs.
 * onDestroy clears the view, and every callback checks it before touching it.
 */
package com.eltenor.owner.face.upload;

import com.eltenor.owner.R;
import com.eltenor.owner.api.UserApi;
import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.UploadFaceResult;
import com.eltenor.owner.module.apply.contract.MemberApplyView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

import rxhttp.wrapper.exception.ParseException;

public class FaceUploadPresenter implements Destroyable {

    /**
     * Set to null by onDestroy; every public and private method returns early while it is null, so
     * results that arrive after destroy are dropped.
     */
    private MemberApplyView view;

    public FaceUploadPresenter(MemberApplyView view) {
        this.view = view;
    }


    /**
     * 删除人脸
     */
    public void deleteFaceImage() {
        if(view == null) return;
        User user = UserManager.getInstance().getUser();
        // The user only acts as a gate here: with no signed-in user, no request is sent.
        if(user == null) return;

        // Progress shown on subscribe is hidden in doFinally, which RxJava runs after success,
        // error or disposal. RxLife.toMain ties the subscription to the view's lifecycle owner.
        UserApi.deleteFaceImage(view.getLifecycleOwner())
               .doOnSubscribe(disposable -> showDeleteStart(disposable))
               .doFinally(() -> hideDeleteProgress())
               .to(RxLife.toMain(view.getLifecycleOwner()))
               .subscribe(message -> showDeleteMessage(message),
                       error -> onDeleteError(error));
    }


    /**
     * 通过小区提交人脸
     * @param punitConfigId
     * @param punitId
     * @param houseId
     * @param picType
     * @param file
     */
    public void uploadFacePic(Long punitConfigId, Long punitId, Long houseId, int picType, File file){

        if(view == null) return;
        User user = UserManager.getInstance().getUser();
        if(user == null) return;

        // No progress dialog is shown while uploading; success goes to showUploadResult and
        // failures to onUploadError.
        UserApi.uploadFacePic(view.getLifecycleOwner(),punitConfigId,punitId,houseId, picType,file)
               .observeOn(AndroidSchedulers.mainThread())
               .to(RxLife.toMain(view.getLifecycleOwner()))
               .subscribe(uploadFaceResult -> showUploadResult(uploadFaceResult), error -> onUploadError(error));

    }




    /**
     * 更新用户信息和人脸
     * @param file 人脸照片
     */
    public void updateUserInfo(File file) {
        if(view == null) return;

        User user = UserManager.getInstance().getUser();
        if(user == null) return;

        // Re-sends the stored real name, nick name and gender, turned into text by String.valueOf,
        // together with the new photo; the fourth value is sent as null.
        UserApi.updateRegUserInfo(view.getLifecycleOwner(), user.getRealName(), user.getNickName(), String.valueOf(user.getGender()), null, file)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(uploadFaceResult -> showUpdateResult(uploadFaceResult), error -> onUpdateError(error));

    }

    @Override
    public void onDestroy() {
        // Any pending callback then sees a null view and returns without touching the screen.
        view = null;
    }


    /**
     * 按小区删除人脸
     * @param punitConfigId
     * @param punitId
     * @param houseId
     */
    public void deleteFaceImageByPunit(Long punitConfigId, Long punitId, Long houseId){
        if(view == null) return;
        User user = UserManager.getInstance().getUser();
        if(user == null) return;

        // Same flow as deleteFaceImage, but the request is scoped by the punit config, punit and
        // house ids and uses its own set of callbacks.
        UserApi.deleteFaceImageByPunit(view.getLifecycleOwner(),punitConfigId,punitId,houseId)
               .doOnSubscribe(disposable -> showDeleteProgress(disposable))
               .doFinally(() -> hideByPunitProgress())
               .to(RxLife.toMain(view.getLifecycleOwner()))
               .subscribe(message -> onFaceDeleted(message), error -> onDeleteByPunitError(error));

    }



    /**
     * 显示删除人脸开始
     * @param disposable
     * @throws Throwable
     */
    private void showDeleteStart(Disposable disposable) throws Throwable {

        if(view == null) return;

        // The progress text is the R.string.deling resource, read through the view's Context.
        view.onShowProgress(view.getViewContext().getString(R.string.deling));
    }


    /**
     * 隐藏人脸删除进度
     * @throws Throwable
     */
    private void hideDeleteProgress() throws Throwable {

        if(view == null) return;

        view.onHideProgress();
    }


    /**
     * 显示删除人脸消息
     * @param message
     * @throws Throwable
     */
    private void showDeleteMessage(String message) throws Throwable {

        if(view == null) return;

        view.showLoading(message);
    }


    /**
     * 删除人脸失败
     * @param error
     * @throws Throwable
     */
    private void onDeleteError(Throwable error) throws Throwable {

        if(view == null) return;

        // A ParseException supplies the first argument through getErrorCode(). Any other error sends an empty
        // string with its message.
        if (error instanceof ParseException) {
            ParseException pe = (ParseException) error;
            view.showResult(pe.getErrorCode(), pe.getMessage());
        } else {
            view.showResult("", error.getMessage());
        }
    }


    /**
     * 显示删除人脸开始
     * @param disposable
     * @throws Throwable
     */
    private void showDeleteProgress(Disposable disposable) throws Throwable {

        if(view == null) return;

        // Identical to showDeleteStart and used by the punit-scoped delete chain.
        view.onShowProgress(view.getViewContext().getString(R.string.deling));
    }

    /**
     * 隐藏人脸删除进度
     * @throws Throwable
     */
    private void hideByPunitProgress() throws Throwable {

        if(view == null) return;

        view.onHideProgress();
    }


    /**
     * 显示删除人脸消息
     * @param message
     * @throws Throwable
     */
    private void onFaceDeleted(String message) throws Throwable {

        if(view == null) return;

        view.showLoading(message);
    }

    /**
     * 删除人脸失败
     * @param error
     * @throws Throwable
     */
    private void onDeleteByPunitError(Throwable error) throws Throwable {

        if(view == null) return;

        // Same mapping as onDeleteError: a ParseException supplies its error code, and any other
        // error gives an empty code with its message.
        if (error instanceof ParseException) {
            ParseException pe = (ParseException) error;
            view.showResult(pe.getErrorCode(), pe.getMessage());
        } else {
            view.showResult("", error.getMessage());
        }
    }


    /**
     * 显示上传结果
     * @param result
     * @throws Throwable
     */
    private void showUploadResult(UploadFaceResult result) throws Throwable {

        if(view == null) return;

        // picState picks the callback: 1 sends checkState to showStatus, -1 sends it to showCount,
        // and null or any other value, such as 0, shows nothing. For example, picState -1 with
        // checkState 2 calls showCount(2).
        if(result.getPicState() != null && result.getPicState() == 1){

            view.showStatus(result.getCheckState());
        }else if(result.getPicState() != null && result.getPicState() == -1){

            view.showCount(result.getCheckState());
        }
    }


    /**
     * 上传结果错误
     * @param throwable
     * @throws Throwable
     */
    private void onUploadError(Throwable throwable) throws Throwable {

        if(view == null) return;

        // Upload errors go to showAttrs, not showResult; the code is the ParseException error
        // code, or empty for any other error.
        if (throwable instanceof ParseException) {
            ParseException pe = (ParseException) throwable;
            view.showAttrs(pe.getErrorCode(), pe.getMessage());
        } else {
            view.showAttrs("", throwable.getMessage());
        }
    }


    /**
     * 显示更新结果
     * @throws Throwable
     * @param result
     */
    private void showUpdateResult(UploadFaceResult result) throws Throwable {
        if(view == null) return;

        // Same branching as showUploadResult, with both values read once into locals; checkState
        // may be null and is passed on unchanged.
        Integer state = result.getPicState();
        Integer checkState = result.getCheckState();
        if(state != null && state == 1){

            view.showStatus(checkState);
        }else if(state != null && state == -1){

            view.showCount(checkState);
        }
    }


    /**
     * 人脸更新错误
     * @param throwable
     * @throws Throwable
     */
    private void onUpdateError(Throwable throwable) throws Throwable {
        if(view == null) return;

        // Same error mapping as onUploadError, also reported through showAttrs.
        if (throwable instanceof ParseException) {
            ParseException pe = (ParseException) throwable;
            view.showAttrs(pe.getErrorCode(), pe.getMessage());
        } else {
            view.showAttrs("", throwable.getMessage());
        }
    }

}
