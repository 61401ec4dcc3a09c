/*
 * Backs the single member-application screen: loadMemberApply fetches one application by id and
 * audit type through HttpApi, and submitApproval posts an approve or reject decision through
 * PunitApi, reporting the server message. Loading reports through the view's showLoading,
 * showMemberApply, finishLoad and showLoadError calls rather than the progress dialog, which only
 * submitApproval uses. onDestroy nulls the view and every callback checks it first, so responses
 * arriving afterwards are dropped.
 */
package com.eltenor.owner.member.apply.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.api.HttpApi;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.MemberApplyBean;
import com.eltenor.owner.member.apply.contract.MemberApplyPresenter;
import com.eltenor.owner.member.apply.contract.MemberApplyView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

/**
 * 成员申请 presenter.
 */
public class MemberApplyPresenterImpl implements MemberApplyPresenter {

    private MemberApplyView view;
    /**
     * Used only to fetch the application; decisions go through dataManager.
     */
    private HttpApi requestManager;
    private PunitApi dataManager;

    /**
     * Instantiates a new Member apply presenter.
     *
     * @param view the view
     */
    public MemberApplyPresenterImpl(MemberApplyView view) {
        this.view = view;
        requestManager = HttpApi.getInstance();
        dataManager = PunitApi.getInstance();
    }

    @Override
    public void loadMemberApply(Long auditowerId, int audittype) {
        if (view == null) {
            return;
        }
        // showLoading comes first; on success showMemberApply is followed by finishLoad, while
        // every failure path only calls showLoadError.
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
                    // The data field is parsed as one MemberApplyBean; a null result is still
                    // handed to showMemberApply.
                    MemberApplyBean apply = JSON.parseObject(responseBean.getData(),
                            MemberApplyBean.class);
                    if (apply != null) {
                        // createDate is divided by 1000 before the view sees it, e.g.
                        // 1600000000000 becomes 1600000000; the null check skips this for a
                        // missing object.
                        apply.setCreateDate(apply.getCreateDate() / 1000L);
                    }
                    view.showMemberApply(apply);
                    view.finishLoad();
                } else {
                    // A non-success response becomes an Exception carrying the server message, so
                    // it shares the onFailure path with network errors.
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
    public void submitApproval(final boolean approve, int id, String reason) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        // Without a logged-in user the submit fails locally with a fixed message and nothing is
        // sent.
        if (user == null) {
            view.showSubmitError(approve, "提交失败");
            view.onHideProgress();
            return;
        }
        Long ruid = user.getRuid();
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        // approve maps to audit value 1 and reject to 2; the callbacks echo the approve flag back
        // to the view.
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
                        view.showSubmitError(approve, e != null ? e.getMessage() : view
                                .getViewContext().getString(R.string.commit_failure));
                        view.onHideProgress();
                    }
                });
    }
}
