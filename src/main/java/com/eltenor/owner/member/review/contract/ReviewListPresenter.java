package com.eltenor.owner.member.review.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * 审核列表 presenter.
 */
public interface ReviewListPresenter extends Destroyable {

    /**
     * 加载审核列表.
     *
     * @param showProgress 是否显示加载中对话框
     */
    void loadReviewList(boolean showProgress, int page);

    /**
     * Withdraws one listed application. The current user is read inside the presenter, not passed
     * in.
     */
    void approveMember(Long auditowerId, int audittype);

    void rejectMember(Long auditowerId, int audittype);
}
