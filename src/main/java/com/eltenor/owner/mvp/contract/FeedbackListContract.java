package com.eltenor.owner.mvp.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Loads feedback records one page at a time. The view is released through onDestroy.
 */
public interface FeedbackListContract extends Destroyable {


    /**
     * 加载反馈记录列表
     * @param showLoading 是否显示等待提示
     * @param page 页码
     */
    void loadFeedbackList(boolean showLoading, int page);
}
