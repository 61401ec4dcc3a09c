package com.eltenor.owner.mvp.contract;

import com.eltenor.owner.bean.feedback.FeedbackRecord;

import java.util.List;

import com.eltenor.owner.base.architecture.base.view.BaseView;

/**
 * 反馈记录界面更新
 */
public interface FeedbackListView extends BaseView {

    /**
     * 更新反馈列表
     */
    void showFeedbackRecords(List<FeedbackRecord> recordList);

    /**
     * 显示错误信息
     */
    void showFeedbackListError(String code, String error);
}
