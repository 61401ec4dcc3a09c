/*
 * Callbacks for the member review detail screen: loading, detail display, load completion or
 * error, and separate success and error pairs for approve and reject results.
 */
package com.eltenor.owner.member.review.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.MemberApplyBean;

/**
 * 成员申请 view.
 */
public interface MemberReviewView extends BaseView {

    void showLoading();

    void showMemberDetail(MemberApplyBean apply);

    void finishLoad();

    void showLoadError(String errorMsg);

    void showApproveError(String errorMsg);

    void showApproveSuccess(String successMsg);


    void showRejectSuccess(String successMsg);

    void showRejectError(String errorMsg);
}
