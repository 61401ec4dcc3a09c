package com.eltenor.owner.member.apply.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * 成员申请 presenter.
 */
public interface MemberApplyPresenter extends Destroyable {

    /**
     * 加载成员申请.
     *
     * @param auditowerId 成员申请id
     */
    void loadMemberApply(Long auditowerId, int audittype);

    /**
     * 提交审核.
     *
     * @param approve 通过或拒绝 true：通过
     * @param id      申请id
     * @param reason  驳回原因
     */
    void submitApproval(boolean approve, int id, String reason);
}
