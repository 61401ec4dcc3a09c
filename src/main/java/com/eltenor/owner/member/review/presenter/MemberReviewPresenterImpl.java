/*
 * Backs the member review detail screen with three operations: loadMemberDetail fetches one
 * application by id and audit type through HttpApi, approveMember calls
 * PunitApi.cancelRegApplication, and remindCheck calls PunitApi.remindCheckRegApplication, the
 * latter two keyed by the logged-in user's ruid. Results of approveMember go to the view's approve
 * callbacks and results of remindCheck to its reject callbacks. onDestroy nulls the view; each
 * entry point and callback checks it first, so late responses are ignored.
 */
package com.eltenor.owner.member.review.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.api.HttpApi;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.MemberApplyBean;
import com.eltenor.owner.member.review.contract.MemberReviewPresenter;
import com.eltenor.owner.member.review.contract.MemberReviewView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;
import com.meltevel.community.common.util.StringUtils2;

/**
 * 成员申请 presenter.
 */
public class MemberReviewPresenterImpl implements MemberReviewPresenter {

    private MemberReviewView view;
    private HttpApi requestManager;
    private PunitApi dataManager;

    /**
     * Instantiates a new Member review presenter.
     *
     * @param view the view
     */
    public MemberReviewPresenterImpl(MemberReviewView view) {
        this.view = view;
        requestManager = HttpApi.getInstance();
        dataManager = PunitApi.getInstance();
    }

    @Override
    public void loadMemberDetail(Long auditowerId, int audittype) {
        if (view == null) {
            return;
        }
        // The sequence is showLoading, then showMemberDetail plus finishLoad on success, or
        // showLoadError on any failure.
        view.showLoading();
        requestManager.getMemberApply(auditowerId, audittype, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                if (view == null) {
                    return;
                }
                ResponseBean responseBean = ResponseBean.get(json);
                if (responseBean == null) {
                    onFailure(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    MemberApplyBean member = JSON.parseObject(
                            responseBean.getData(), MemberApplyBean.class);
                    if (member != null) {
                        // createDate is divided by 1000 before display, e.g. 1600000000000 becomes
                        // 1600000000; skipped when parsing gave null.
                        member.setCreateDate(member.getCreateDate() / 1000L);
                    }
                    view.showMemberDetail(member);
                    view.finishLoad();
                } else {
                    // A non-success response is wrapped in an Exception so its server message is
                    // shown through the same failure path.
                    onFailure(new Exception(responseBean.getMessage()));
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showLoadError(e != null ? e.getMessage() : view.getViewContext()
                        .getString(R.string.get_failure));
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void approveMember(Long auditowerId, int audittype) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        // With no logged-in user the call returns silently: no progress dialog and no error
        // callback.
        if (user == null) {
            return;
        }
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        dataManager.cancelRegApplication(user.getRuid(), auditowerId, audittype, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.onHideProgress();
                // The exception message is used only when non-empty; a null exception or blank
                // message falls back to the commit_failure string.
                view.showApproveError(e != null
                        && !StringUtils2.isEmpty(e.getMessage()) ? e.getMessage() : view
                        .getViewContext().getString(R.string.commit_failure));
            }

            @Override
            public void onSuccess(String response) {
                if (view == null) {
                    return;
                }
                ResponseBean responseBean = ResponseBean.get(response);
                if (responseBean == null) {
                    onFailure(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    view.showApproveSuccess(responseBean.getMessage());
                } else {
                    // Both an unparseable body and a non-success response end in onFailure, so on
                    // those paths the dialog is hidden and showApproveError is called.
                    onFailure(new Exception(responseBean.getMessage()));
                }
            }
        });
    }

    @Override
    public void remindCheck(Long auditowerId, int audittype) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        // Same flow as approveMember, but against remindCheckRegApplication, with outcomes sent to
        // showRejectSuccess and showRejectError.
        dataManager.remindCheckRegApplication(user.getRuid(), auditowerId, audittype, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.onHideProgress();
                view.showRejectError(e != null
                        && !StringUtils2.isEmpty(e.getMessage()) ? e.getMessage() : view
                        .getViewContext().getString(R.string.commit_failure));
            }

            @Override
            public void onSuccess(String response) {
                if (view == null) {
                    return;
                }
                ResponseBean responseBean = ResponseBean.get(response);
                // An unparseable body goes to onFailure(null), which shows the commit_failure
                // text.
                if (responseBean == null) {
                    onFailure(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    view.showRejectSuccess(responseBean.getMessage());
                } else {
                    onFailure(new Exception(responseBean.getMessage()));
                }
            }
        });
    }

}
