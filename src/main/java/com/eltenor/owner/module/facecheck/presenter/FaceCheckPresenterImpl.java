/*
 * Loads face-check records and sends a face-check request through FaceCheckApi, binding both calls
 * to the view's lifecycle owner with RxLife and routing results to private callbacks. The record
 * load shows no progress dialog. Its loadMore flag is carried into the start and error callbacks
 * so the view can tell a refresh from a load-more. The check request shows a submitting dialog
 * from subscribe until doFinally. onDestroy clears the view, and every callback returns early once
 * it is null.
 */
package com.eltenor.owner.module.facecheck.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.api.FaceCheckApi;
import com.eltenor.owner.module.facecheck.contract.FaceCheckPresenter;
import com.eltenor.owner.module.facecheck.contract.FaceCheckView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class FaceCheckPresenterImpl implements FaceCheckPresenter {

    private FaceCheckView view;


    public FaceCheckPresenterImpl(FaceCheckView view) {
        this.view = view;
    }

    /**
     * 加载人脸登记记录
     *
     * @param loadMore 是否加载更多数据
     */
    @Override
    public void loadFaceCheckRecords(boolean loadMore) {
        if (view == null) {
            return;
        }

        // The API call takes no page or flag, so loadMore changes only which view callbacks fire,
        // not the request itself.
        FaceCheckApi.listFaceCheckRecords(view.getLifecycleOwner())
                .doOnSubscribe(disposable -> onRefreshStart(loadMore, disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(records -> loadRecordsSuccess(records), error -> showRecordsError(loadMore, error));
    }


    /**
     * 开始人脸识别
     *
     * @param punitId 小区配置ID
     * @param houseId 房屋ID
     * @param userId  人员ID
     */
    @Override
    public void startFaceCheck(Long punitId, Long houseId, Long userId) {
        if (view == null) {
            return;
        }

        // Sends the punit, house and user ids to FaceCheckApi.cancelFaceCheck; success text goes
        // to onFaceCheckStarted and failures to onError, and the dialog is hidden either way.
        FaceCheckApi.cancelFaceCheck(view.getLifecycleOwner(), punitId, houseId, userId)
                .doOnSubscribe(disposable -> showSubmittingProgress(disposable))
                .doFinally(() -> hideCheckProgress())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(s -> showCheckStarted(s), error -> showFaceCheckError(error));
    }


    /**
     * 显示提交中
     * @param disposable
     * @throws Throwable
     */
    private void showSubmittingProgress(Disposable disposable) throws Throwable {

        if (view == null) {
            return;
        }

        view.onShowProgress(view.getViewContext().getString(R.string.submitting));
    }


    /**
     * 显示人脸识别启动成功
     *
     * @param s 成功消息
     * @throws Throwable
     */
    private void showCheckStarted(String s) throws Throwable {

        if (view == null) {
            return;
        }

        view.onFaceCheckStarted(s);
    }

    @Override
    public void onDestroy() {
        // Callbacks still pending afterwards see null and return without touching the screen.
        view = null;
    }


    /**
     * 开始刷新数据
     * @param loadMore
     * @param disposable
     * @throws Throwable
     */
    private void onRefreshStart(boolean loadMore, Disposable disposable) throws Throwable {

        if(view == null) return;

        // Only a load-more fires the loading callback; a refresh (loadMore false) starts with no
        // view call.
        if(loadMore){
            view.showFaceCheckRecordsLoading();
        }
    }


    /**
     * 加载人脸记录失败
     * @param loadMore
     * @param error
     * @throws Throwable
     */
    private void showRecordsError(boolean loadMore, Throwable error) throws Throwable {

        if(view == null) return;

        // For a ParseException the code comes from getErrorCode(). Other errors report an empty code with
        // their message.
        if(error instanceof ParseException){

            ParseException pe = (ParseException) error;
            view.onRecordsError(loadMore, pe.getErrorCode(), pe.getMessage());
        }else{
            view.onRecordsError(loadMore, "", error.getMessage());
        }
    }


    /**
     * 加载人脸记录成功
     * @param records
     * @throws Throwable
     */
    private void loadRecordsSuccess(List records) throws Throwable {

        if(view == null) return;

        // The raw List from the API is passed straight through, so its element type is not checked
        // here.
        view.showFaceCheckRecords(records);
    }


    /**
     * 隐藏人脸识别进度
     * @throws Throwable
     */
    private void hideCheckProgress() throws Throwable {

        if(view == null) return;

        view.onHideProgress();
    }

    /**
     * 启动人脸识别错误
     * @param error
     * @throws Throwable
     */
    private void showFaceCheckError(Throwable error) throws Throwable {

        if(view == null) return;

        // Same code mapping as showRecordsError, but reported through onError without the refresh
        // flag.
        if(error instanceof ParseException){
            ParseException pe = (ParseException) error;
            view.onError(pe.getErrorCode(), pe.getMessage());
        }else{
            view.onError("", error.getMessage());
        }

    }
}
