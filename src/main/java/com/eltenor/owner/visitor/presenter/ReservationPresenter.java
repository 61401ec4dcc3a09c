/*
 * Presenter behind the reservation-approval screen. It sends an approval decision, loads the
 * visitor configuration and loads door-channel authorizations, and each result comes back through
 * an asynchronous ResponseCallback that updates the VisitorReservationView. Each request reads the
 * logged-in user from UserManager and returns silently when there is none. The view field is the
 * only state the callbacks share: onDestroy sets it to null, and each callback checks it first, so
 * a response that arrives after destruction is dropped.
 */
package com.eltenor.owner.visitor.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.http.HttpApi;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.doorchannel.DoorChannel;
import com.eltenor.owner.bean.doorchannel.DoorChannelAuth;
import com.eltenor.owner.bean.visitor.VisitorConfig;
import com.eltenor.owner.bo.reservation.CheckReservationBO;
import com.eltenor.owner.visitor.contract.VisitorReservationView;
import com.eltenor.owner.visitor.contract.VisitorSavePresenter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.VisitorApi;

import java.util.ArrayList;
import java.util.List;

public class ReservationPresenter implements VisitorSavePresenter {
    private VisitorReservationView view;
    private VisitorApi apiService;
    private HttpApi requestExecutor;
    private Context context;

    public ReservationPresenter(Activity context, VisitorReservationView view) {
        this.context = context;
        this.view = view;
        apiService = VisitorApi.getInstance();
        requestExecutor = HttpApi.getInstance();
    }

    /**
     * Submits the approval decision. burId must be a decimal integer string, because
     * Integer.parseInt throws NumberFormatException before the request is sent.
     */
    @Override
    public void approveReservation(Long punitId, int reservationId, String burId, String remark, long beginTime, String validDate, Integer validCount, boolean outConfirm, List<DoorChannelAuth> dchAuths) {
        User user = UserManager.getInstance().getUser();
        if (null == user) return;
        // Progress opens before the request is sent, and both callback paths close it.
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        Long userRuId = user.getRuid();
        // The parsed burId goes before reservationId in this argument list, so keep that order if
        // either argument changes.
        apiService.approveReservation(userRuId, punitId, Integer.parseInt(burId), reservationId, beginTime, remark, validDate, validCount, outConfirm, dchAuths, new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (null == view) return;
                ResponseBean response = ResponseBean.get(result);
                if (null == response) {
                    // A body that ResponseBean.get cannot turn into a response takes the
                    // network-failure path, which shows the generic commit-failure text and hides
                    // progress.
                    onFailure(null);
                    return;
                }
                // Status codes 66 and 88 count as a check outcome, not an error: the view gets the
                // server message, but only a real success carries a parsed CheckReservationBO. For
                // example, statusCode 66 with isSuccess false leads to
                // showReservationCheck(message, null).
                if (response.isSuccess() || response.getStatusCode() == 66 || response.getStatusCode() == 88) {
                    view.showReservationCheck(response.getMessage(), response.isSuccess() ? CheckReservationBO.get(response.getData()) : null);
                } else {
                    view.onCheckFailed(response.getMessage());
                }
                view.onHideProgress();
            }

            @Override
            public void onFailure(final Exception e) {
                if (null == view) return;
                // The exception text is ignored here, so any transport failure shows the same
                // commit_failure string.
                view.onCheckFailed(view.getViewContext().getString(R.string.commit_failure));
                view.onHideProgress();
            }
        });
    }

    @Override
    public void loadDefaults() {
        if (null == view) return;
        User user = UserManager.getInstance().getUser();
        if (null == user) return;
        apiService.getVisitorConfig(user.getRuid(), user.getPunitId(), new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (null == view) return;
                ResponseBean response = ResponseBean.get(result);
                if (null == response) {
                    onFailure(null);
                    return;
                }
                if (response.isSuccess()) {
                    // The data field is parsed as a single VisitorConfig object.
                    VisitorConfig response_data = JSON.parseObject(response.getData(), VisitorConfig.class);
                    view.showVisitorConfig(response_data);
                } else {
                    // The server's message is wrapped in an Exception so that onFailure can show
                    // it. A null exception, which comes from an unparseable body, falls back to
                    // get_failure.
                    onFailure(new Exception(response.getMessage()));
                }
            }

            @Override
            public void onFailure(final Exception e) {
                if (null == view) return;
                view.showConfigError(null != e ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
            }
        });
    }

    @Override
    public void loadChannelAuth(Long target_id, String type) {
        if (null == view) return;
        User user = UserManager.getInstance().getUser();
        if (null == user) return;
        Long ruid = user.getRuid();
        requestExecutor.getDoorChannelAuth(ruid, target_id, type, new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (null == view) return;
                ResponseBean response = ResponseBean.get(result);
                if (null == response) {
                    onFailure(null);
                    return;
                }
                if (response.isSuccess()) {
                    List<DoorChannel> datas = JSON.parseArray(response.getData(), DoorChannel.class);
                    // A null parse result is replaced with an empty list, so showDoorChannels
                    // never receives null from this presenter.
                    view.showDoorChannels(null == datas ? new ArrayList<DoorChannel>() : datas);
                } else {
                    onFailure(new Exception(response.getMessage()));
                }
            }

            @Override
            public void onFailure(final Exception e) {
                if (null == view) return;
                view.showLoadError(null != e ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the view reference is dropped. Requests already sent still complete, but their
        // callbacks return early.
        view = null;
    }
}
