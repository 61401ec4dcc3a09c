/*
 * Loads one page of feedback records by posting the page number to the getFeedBackListByRuid form
 * endpoint, then passes the list or an error to FeedbackListView. The showLoading flag is captured
 * by both the subscribe and finally hooks, so the progress dialog opens and closes only when the
 * caller asked for it. onDestroy clears the view, and every callback checks it first.
 */
package com.eltenor.owner.mvp.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.feedback.FeedbackRecord;
import com.eltenor.owner.mvp.contract.FeedbackListContract;
import com.eltenor.owner.mvp.contract.FeedbackListView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * 反馈数据加载
 */
public class FeedbackListPresenter implements FeedbackListContract {

    private FeedbackListView view;

    public FeedbackListPresenter(FeedbackListView view) {
        this.view = view;
    }

    /**
     * 加载反馈记录列表
     *
     * @param showLoading 是否显示等待提示
     * @param page        页码
     */
    @Override
    public void loadFeedbackList(boolean showLoading, int page) {

        User user = UserManager.getInstance().getUser();

        // The user is only checked, not sent; with no logged-in user or no view nothing is loaded.
        if (view == null || user == null) {
            return;
        }

        // The page value is sent unchanged, so page numbering follows whatever the server expects.
        RxHttpClient.postForm("getFeedBackListByRuid")
                .add("page", page)
                .asList(FeedbackRecord.class)
                .doOnSubscribe(disposable -> showLoading(showLoading, disposable))
                .doFinally(() -> hideLoading(showLoading))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onFeedbackListLoaded, this::onFeedbackListError);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    private void onFeedbackListError(Throwable throwable) throws Throwable{
        if (view == null) {
            return;
        }

        // Parse errors keep the server's code; any other exception is shown with an empty code and
        // its message.
        if (throwable instanceof ParseException) {
            ParseException parseException = (ParseException) throwable;
            view.showFeedbackListError(parseException.getErrorCode(), parseException.getMessage());
        } else {
            view.showFeedbackListError("", throwable.getMessage());
        }
    }

    /**
     * 隐藏等待提示
     */
    private void hideLoading(boolean showLoading) throws Throwable{
        if(view != null && showLoading) {
            view.onHideProgress();
        }
    }

    private void onFeedbackListLoaded(List<FeedbackRecord> feedbackRecordList) throws Throwable {

        if (view == null) {
            return;
        }

        // The list reaches the view exactly as received; an empty page is passed through like any
        // other.
        view.showFeedbackRecords(feedbackRecordList);
    }

    /**
     * 显示加载提示
     */
    private void showLoading(boolean showLoading, Disposable disposable) throws Throwable {
        if(view != null && showLoading) {
            view.onShowProgress(view.getViewContext().getString(R.string.geting));
        }
    }
}
