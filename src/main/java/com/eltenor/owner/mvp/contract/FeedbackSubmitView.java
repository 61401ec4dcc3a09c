package com.eltenor.owner.mvp.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;

/**
 * 意见反馈提交界面更新
 */
public interface FeedbackSubmitView extends BaseView {

    /**
     * 显示反馈成功
     */
    void showFeedbackSuccess(String result);

    /**
     * 显示反馈失败
     */
    void showFeedbackError(String code, String error);
}
