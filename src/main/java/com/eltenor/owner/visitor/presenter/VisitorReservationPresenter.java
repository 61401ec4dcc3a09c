/*
 * Drives a single reservation detail screen: it loads one reservation for the signed-in user,
 * fetches the houses for it and rejects it. Each of these goes through VisitorApi with a
 * ResponseCallback that parses a ResponseBean. The view is the shared state; onDestroy nulls it
 * and each callback checks it first, so replies that arrive after the screen closes are ignored.
 * The house and reject flows match those in VisitorListPresenter and differ only in the view
 * contract they report to.
 */
package com.eltenor.owner.visitor.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.http.HttpApi;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.NewHouseBean;
import com.eltenor.owner.bean.visitor.VisitorReservation;
import com.eltenor.owner.request.VisitorApi;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.visitor.contract.ReservationDetailView;
import com.meltevel.community.common.util.StringUtils2;

import java.util.List;

public class VisitorReservationPresenter implements com.eltenor.owner.visitor.contract.VisitorReservationPresenter {
    /**
     * Nulled by onDestroy; entry points and callbacks treat null as the screen being gone.
     */
    private ReservationDetailView view;
    private HttpApi model;
    private VisitorApi repository;

    public VisitorReservationPresenter(ReservationDetailView view) {
        this.view = view;
        this.model = HttpApi.getInstance();
        this.repository = VisitorApi.getInstance();
    }

    /**
     * Loads one reservation by punit and reservation id for the signed-in user and shows it. It does nothing
     * if the view is gone or no user is signed in.
     */
    @Override
    public void loadReservation(Long punitId, int visitorReservationId) {
        if (view == null) return;
        final User user = UserManager.getInstance().getUser();
        if (user == null) return;
        // The view is switched to its empty state before the request, and only a successful reply
        // calls showReservation and hideLoading.
        view.showEmpty();
        repository.getVisitorReservationById(user.getRuid(), punitId, visitorReservationId, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (VisitorReservationPresenter.this.view == null) return;
                // A null exception, which comes from an unparsable body, falls back to the
                // get_failure string.
                VisitorReservationPresenter.this.view.showErrorMessage(e != null ? e.getMessage() : VisitorReservationPresenter.this.view.getViewContext().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String response) {
                if (VisitorReservationPresenter.this.view == null) return;
                ResponseBean responseBean = ResponseBean.get(response);
                if (responseBean == null) {
                    // A null ResponseBean is routed into onFailure(null), so it shows the same
                    // error as a network failure.
                    onFailure(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    // The data is parsed as one VisitorReservation object, not as an array as in
                    // the list presenter.
                    VisitorReservation reservation = JSON.parseObject(responseBean.getData(), VisitorReservation.class);
                    VisitorReservationPresenter.this.view.showReservation(reservation);
                    VisitorReservationPresenter.this.view.hideLoading();
                } else {
                    // A non-success reply is wrapped in a new Exception that carries the server
                    // message, so onFailure shows it; a message "not found" becomes
                    // showErrorMessage("not found").
                    onFailure(new Exception(responseBean.getMessage()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadHouseList(final VisitorReservation reservation) {
        if (view == null) return;
        final User user = UserManager.getInstance().getUser();
        if (user == null) return;
        // Progress with the committing text is shown here and hidden on every callback path,
        // including the null-bean path through onFailure.
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        repository.getHouseList(user.getRuid(), reservation.getPunitId(), new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (VisitorReservationPresenter.this.view == null) return;
                VisitorReservationPresenter.this.view.onHideProgress();
                // Failures ignore the exception and always show commit_failure.
                VisitorReservationPresenter.this.view.showMessage(VisitorReservationPresenter.this.view.getViewContext().getString(R.string.commit_failure));
            }

            @Override
            public void onSuccess(String response) {
                if (VisitorReservationPresenter.this.view == null) return;
                ResponseBean responseBean = ResponseBean.get(response);
                if (responseBean == null) {
                    onFailure(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    final List<NewHouseBean.House> houses = JSON.parseArray(responseBean.getData(), NewHouseBean.House.class);
                    // The original reservation is handed back with its houses so the view can tie
                    // the list to it.
                    VisitorReservationPresenter.this.view.showReservationHouses(reservation, houses);
                } else {
                    VisitorReservationPresenter.this.view.showMessage(responseBean.getMessage());
                }
                VisitorReservationPresenter.this.view.onHideProgress();
            }
        });
    }

    /**
     * Sends punitId, visitorReservationId and remark through rejectReservation and reports the outcome through the
     * check callbacks.
     */
    @Override
    public void rejectReservation(Long punitId, int visitorReservationId, String remark) {
        if (view == null) return;
        final User user = UserManager.getInstance().getUser();
        if (user == null) return;
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        // The request carries the user's ruid ahead of the caller's ids and remark.
        repository.rejectReservation(user.getRuid(), punitId, visitorReservationId, remark, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (VisitorReservationPresenter.this.view == null) return;
                // Transport failures report commit_failure through onCheckFailed, then hide
                // progress.
                VisitorReservationPresenter.this.view.onCheckFailed(VisitorReservationPresenter.this.view.getViewContext().getString(R.string.commit_failure));
                VisitorReservationPresenter.this.view.onHideProgress();
            }

            @Override
            public void onSuccess(String response) {
                if (VisitorReservationPresenter.this.view == null) return;
                ResponseBean responseBean = ResponseBean.get(response);
                if (responseBean == null) return;
                // Status codes 66 and 88 also count as a completed submission
                if (responseBean.isSuccess() || responseBean.getStatusCode() == 66 || responseBean.getStatusCode() == 88) {
                    // An empty server message is replaced by a fixed fallback text; the two nulls
                    // fill the remaining showCheckResult parameters.
                    VisitorReservationPresenter.this.view.showCheckResult(!StringUtils2.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : "\u63d0\u4ea4\u6210\u529f", null, null);
                } else {
                    // Any other status reports the server message through onCheckFailed.
                    VisitorReservationPresenter.this.view.onCheckFailed(responseBean.getMessage());
                }
                VisitorReservationPresenter.this.view.onHideProgress();
            }
        });
    }
}
