/*
 * Drives the approval-list screen: loadApprovalList fetches one page of member applications for
 * the logged-in user's ruid through PunitApi and hands the parsed MemberApplyBean list to the
 * view, while submitApproval sends an approve or reject decision and reports the server message
 * back. Both methods read the current user from UserManager before any request. Progress dialogs
 * are opened before a request and closed from the callbacks. onDestroy nulls the view, and every
 * callback checks it first, so responses arriving after that do nothing.
 */
package com.eltenor.owner.member.apply.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.MemberApplyBean;
import com.eltenor.owner.member.apply.contract.ApprovalListPresenter;
import com.eltenor.owner.member.apply.contract.ApprovalListView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

import java.util.List;

/**
 * 审核列表 presenter.
 */
public class ApprovalListPresenterImpl implements ApprovalListPresenter {

    /**
     * Cleared by onDestroy; each entry point and each callback returns early while it is null.
     */
    private ApprovalListView view;
    private PunitApi dataManager;

    /**
     * Instantiates a new Approval presenter.
     *
     * @param view the view
     */
    public ApprovalListPresenterImpl(ApprovalListView view) {
        this.view = view;
        dataManager = PunitApi.getInstance();
    }

    @Override
    public void loadApprovalList(Long companyId, String userId, final boolean showProgress, int page) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        // Without a logged-in user there is no ruid to send, so the load fails locally with a
        // fixed message and no request is made.
        if (user == null) {
            view.showLoadError("获取审核列表失败");
            view.onHideProgress();
            return;
        }
        Long ruid = user.getRuid();
        // The dialog is opened only when showProgress is set, and both callbacks close it under
        // the same flag, so a call with showProgress false never opens or closes it on the request
        // path.
        if (showProgress) {
            view.onShowProgress(view.getViewContext().getString(R.string.geting));
        }
        dataManager.getMemberApplyList(ruid, companyId, userId, page,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(String json) {
                        if (view == null) {
                            return;
                        }
                        ResponseBean responseBean = ResponseBean.get(json);
                        // An unparseable body is routed to onFailure(null), which falls back to
                        // the get_failure string resource.
                        if (responseBean == null) {
                            onFailure(null);
                            return;
                        }
                        if (responseBean.isSuccess()) {
                            // The data field is parsed as a JSON array of MemberApplyBean and
                            // passed straight to the view, before the dialog is closed.
                            List<MemberApplyBean> memberApplys =
                                    JSON.parseArray(responseBean.getData(), MemberApplyBean.class);
                            view.showApprovalList(memberApplys);
                            if (showProgress) {
                                view.onHideProgress();
                            }
                        } else {
                            // A non-success response reuses onFailure, wrapping the server message
                            // in an Exception so it becomes the error text shown.
                            onFailure(new Exception(responseBean.getMessage()));
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (view == null) {
                            return;
                        }
                        if (showProgress) {
                            view.onHideProgress();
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
    public void submitApproval(final boolean approve, int id, String reason) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            view.showSubmitError(approve, "提交失败");
            view.onHideProgress();
            return;
        }
        Long ruid = user.getRuid();
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        // The decision is encoded as 1 for approve and 2 for reject; reason is forwarded as given.
        dataManager.auditMemberApply(ruid, id, approve ? 1 : 2, reason
                , new ResponseCallback() {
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
                        // Both outcomes carry the server message, and the approve flag is echoed
                        // so the view can tell which decision succeeded or failed.
                        if (responseBean.isSuccess()) {
                            view.showSubmitSuccess(approve, responseBean.getMessage());
                        } else {
                            view.showSubmitError(approve, responseBean.getMessage());
                        }
                        view.onHideProgress();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (view == null) {
                            return;
                        }
                        // A null exception, which comes from an unparseable body, falls back to
                        // the commit_failure string.
                        view.showSubmitError(approve, e != null ? e.getMessage() : view
                                .getViewContext().getString(R.string.commit_failure));
                        view.onHideProgress();
                    }
                });
    }

}
