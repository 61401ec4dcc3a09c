/*
 * Callbacks through which the approval-list presenter delivers a parsed page of MemberApplyBean
 * items, load errors, and submit outcomes tagged with whether the decision approved.
 */
package com.eltenor.owner.member.apply.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.MemberApplyBean;

import java.util.List;

/**
 * 审核列表 view.
 */
public interface ApprovalListView extends BaseView {

    void showApprovalList(List<MemberApplyBean> memberApplys);

    void showLoadError(String errorMsg);

    void showSubmitError(boolean approve, String errorMsg);

    void showSubmitSuccess(boolean approve, String successMsg);
}
