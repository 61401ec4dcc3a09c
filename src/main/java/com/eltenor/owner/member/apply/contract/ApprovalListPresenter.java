package com.eltenor.owner.member.apply.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * 审核列表 presenter.
 */
public interface ApprovalListPresenter extends Destroyable {

    /**
     * 加载审核列表.
     *
     * @param companyId    公司id
     * @param showProgress 是否显示加载中对话框
     */
    void loadApprovalList(Long companyId, String userId, boolean showProgress, int page);

    /**
     * 提交审核.
     *
     * @param approve 通过或拒绝 true：通过
     * @param id      id
     * @param reason  驳回原因
     */
    void submitApproval(boolean approve, int id, String reason);
}
