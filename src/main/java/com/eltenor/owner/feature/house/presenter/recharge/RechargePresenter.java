/*
 * Loads the owner's recharge balances and paged recharge records for the logged-in user's property
 * unit through FeeApi, then passes the parsed results or error messages to a RechargeView. Both
 * loads read the punit and ruid ids from the user held by UserManager. They return quietly when
 * there is no view or no user. Each reply is a JSON string that ResponseBean wraps, and fastjson
 * parses its data field. Record loads share a request counter, so only the newest record request
 * can update the view.
 */
package com.eltenor.owner.feature.house.presenter.recharge;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.property.RechargeBalance;
import com.eltenor.owner.bean.property.RechargeRecord;
import com.eltenor.owner.feature.house.view.recharge.RechargeView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.FeeApi;

import java.util.List;

public class RechargePresenter implements com.eltenor.owner.feature.house.view.recharge.RechargePresenter {

    private RechargeView view;
    private FeeApi service;
    // Counts record requests; only the latest one's reply reaches the view.
    private int recordsRequest;

    public RechargePresenter(RechargeView view) {
        this.view = view;
        service = FeeApi.getInstance();
    }

    /**
     * With no view or no logged-in user this returns before showing progress, so the screen stays
     * unchanged and no request is sent.
     */
    @Override
    public void loadRechargeBalance(String ownerUid) {// 获取基本信息
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        view.onShowProgress(view.getViewContext().getString(
                R.string.geting));
        Long punitId = user.getPunitId();
        Long ruid = user.getRuid();
        service.getPunitFeeRechargeBalanceList(punitId, ruid, ownerUid, new ResponseCallback() {

            // Uses the exception's message when there is one. A null exception comes from
            // onSuccess on an unreadable reply, and it falls back to the get_failure string.
            @Override
            public void onError(Exception exception) {
                if (view == null) {
                    return;
                }
                view.onHideProgress();
                view.showRechargeBalanceError(exception != null
                        ? exception.getMessage()
                        : view.getViewContext().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String jsonResult) {
                if (view == null) {
                    return;
                }
                // A null ResponseBean means the raw reply could not be wrapped. It goes through
                // onError(null), so the view gets the generic failure text and progress is hidden.
                ResponseBean rs = ResponseBean.get(jsonResult);
                if (rs == null) {
                    onError(null);
                    return;
                }
                if (rs.isSuccess()) {
                    // The data field is parsed as a JSON array of RechargeBalance, and a null
                    // result is handled like an unreadable reply.
                    List<RechargeBalance> bs = JSON.parseArray(rs.getData(),
                            RechargeBalance.class);
                    if (bs != null) {
                        view.showRechargeBalances(bs);
                    } else {
                        onError(null);
                    }
                } else {
                    view.showRechargeBalanceError(rs.getMessage());
                    view.onHideProgress();
                }
            }

        });
    }

    /**
     * Progress is shown and hidden only when showLoading is true, so a quiet refresh or next-page
     * load leaves the indicator untouched.
     */
    @Override
    public void loadRechargeRecords(
            String ownerUid,int page, int pageSize, boolean showLoading) {

        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (showLoading) {
            view.onShowProgress(view.getViewContext().getString(
                    R.string.geting));

        }
        Long punitId = user.getPunitId();
        Long ruid = user.getRuid();
        // Example: calls for page 1 and then page 2 capture 1 and 2. If the page 1 reply arrives
        // after the second call, recordsRequest is already 2, and the check in either callback
        // drops that reply.
        int request = ++recordsRequest;
        service.getPunitFeeRechargeLogList(punitId, ruid, ownerUid, page, pageSize, new ResponseCallback() {

            @Override
            public void onError(Exception exception) {
                if (view == null || request != recordsRequest) {
                    return;
                }
                if (showLoading) {
                    view.onHideProgress();
                }

                view.showRechargeRecordError(exception != null
                        ? exception.getMessage()
                        : view.getViewContext().getString(R.string.get_failure));

            }

            @Override
            public void onSuccess(String jsonResult) {
                if (view == null || request != recordsRequest) {
                    return;
                }
                ResponseBean rs = ResponseBean.get(jsonResult);
                if (rs == null) {
                    onError(null);
                    return;
                }
                if (rs.isSuccess()) {
                    // Here the data field is one JSON object parsed into a single RechargeRecord,
                    // not a list.
                    RechargeRecord rr = JSON.parseObject(rs.getData(),
                            RechargeRecord.class);
                    if (rr != null) {
                        view.showRechargeRecord(rr);
                        if (showLoading) {
                            view.onHideProgress();
                        }
                    } else {
                        onError(null);
                    }
                } else {
                    view.showRechargeRecordError(rs.getMessage());
                    if (showLoading) {
                        view.onHideProgress();

                    }
                }
            }

        });

    }
}
