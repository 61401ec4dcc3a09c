package com.eltenor.owner.member.review.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * 成员申请 presenter.
 */
public interface MemberReviewPresenter extends Destroyable {

    /**
     * 加载成员.
     *
     * @param auditowerId 成员申请id
     */
    void loadMemberDetail(Long auditowerId, int audittype);

    /**
     * Withdraws one application. Results come back through showApproveSuccess or showApproveError
     * on the view.
     */
    void approveMember(Long auditowerId, int audittype);

    void remindCheck(Long auditowerId, int audittype);
}
