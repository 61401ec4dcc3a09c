/*
 * Callbacks through which the review-list presenter delivers parsed MemberApplyBean items, load
 * errors, and separate success and error messages for approve and reject actions.
 */
package com.eltenor.owner.member.review.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.MemberApplyBean;

import java.util.List;

/**
 * 审核列表 view.
 */
public interface ReviewListView extends BaseView {

    void showReviewList(List<MemberApplyBean> memberApplys);

    void showLoadError(String errorMsg);

    void showApproveError(String errorMsg);

    void showApproveSuccess(String successMsg);

    void showRejectSuccess(String successMsg);

    void showRejectError(String errorMsg);


}
