/*
 * Drives the review-list screen: loadReviewList fetches one page of applications for the logged-in
 * user's ruid through PunitApi.getReviewList and hands the parsed MemberApplyBean list to the
 * view. approveMember and rejectMember act on one listed entry through cancelRegApplication and
 * remindCheckRegApplication respectively, reporting through the view's approve and reject
 * callbacks. Each operation reads the user from UserManager and returns without any view callback
 * when there is none. onDestroy nulls the view, which every callback checks first, so responses
 * after destruction are discarded.
 */
package com.eltenor.owner.member.review.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.MemberApplyBean;
import com.eltenor.owner.member.review.contract.ReviewListPresenter;
import com.eltenor.owner.member.review.contract.ReviewListView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;
import com.meltevel.community.common.util.StringUtils2;

import java.util.List;

/**
 * 审核列表Presenter
 */
public class ReviewListPresenterImpl implements ReviewListPresenter {

    /**
     * Set in the constructor and cleared only by onDestroy.
     */
    private ReviewListView view;
    private PunitApi dataManager;

    /**
     * Instantiates a new Review list presenter.
     *
     * @param view the view
     */
    public ReviewListPresenterImpl(ReviewListView view) {
        this.view = view;
        dataManager = PunitApi.getInstance();
    }

    @Override
    public void loadReviewList(final boolean showProgress, int page) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            // No user means no request and no error shown; the view is left as it was.
            return;
        }
        // The dialog is opened, and later closed in the callbacks, only when showProgress is true,
        // so a caller passing false never sees it for this load.
        if (showProgress) {
            view.onShowProgress(view.getViewContext().getString(R.string.geting));
        }
        dataManager.getReviewList(user.getRuid(), page, new ResponseCallback() {
            @Override
            public void onSuccess(String json) {
                if (view == null) {
                    return;
                }
                ResponseBean responseBean = ResponseBean.get(json);
                // An unparseable body is treated as a failure with no exception, which shows the
                // get_failure string.
                if (responseBean == null) {
                    onFailure(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    // data is parsed as a JSON array of MemberApplyBean and delivered to
                    // showReviewList before the dialog is closed.
                    List<MemberApplyBean> members = JSON.parseArray(
                            responseBean.getData(), MemberApplyBean.class);
                    view.showReviewList(members);
                    if (showProgress) {
                        view.onHideProgress();
                    }
                } else {
                    // A non-success response becomes an Exception with the server message, so it
                    // takes the same hide-and-report path as a network error.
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
    public void approveMember(Long auditowerId, int audittype) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        // The committing dialog is shown before the request; onFailure hides it.
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        dataManager.cancelRegApplication(user.getRuid(), auditowerId, audittype, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.onHideProgress();
                // The exception message is used only when non-empty; otherwise commit_failure is
                // shown, which also covers onFailure(null) from an unparseable body.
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
                    // Non-success responses route through onFailure so the dialog is hidden and
                    // showApproveError carries the server message.
                    onFailure(new Exception(responseBean.getMessage()));
                }
            }
        });
    }

    @Override
    public void rejectMember(Long auditowerId, int audittype) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            // As in approveMember, a missing user ends the call with no request and no view
            // callback.
            return;
        }
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        // Mirrors approveMember, using remindCheckRegApplication and the reject callbacks.
        dataManager.remindCheckRegApplication(user.getRuid(), auditowerId, audittype, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.onHideProgress();
                // Failures of this call go to showRejectError, keeping approve and reject results
                // on separate view callbacks.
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
                if (responseBean == null) {
                    onFailure(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    view.showRejectSuccess(responseBean.getMessage());
                } else {
                    // Non-success responses reuse onFailure, so the dialog is hidden and the
                    // server message reaches showRejectError.
                    onFailure(new Exception(responseBean.getMessage()));
                }
            }
        });
    }
}
