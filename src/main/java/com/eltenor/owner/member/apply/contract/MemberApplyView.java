/*
 * Callbacks for the single-application screen, as MemberApplyPresenterImpl uses them: showLoading,
 * then showMemberApply with finishLoad or showLoadError, plus submit outcomes tagged by approve
 * flag.
 */
package com.eltenor.owner.member.apply.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.MemberApplyBean;

/**
 * 成员申请 view.
 */
public interface MemberApplyView extends BaseView {

    void showLoading();

    void showMemberApply(MemberApplyBean apply);

    void finishLoad();

    void showLoadError(String errorMsg);

    void showSubmitError(boolean approve, String errorMsg);

    void showSubmitSuccess(boolean approve, String successMsg);
}
