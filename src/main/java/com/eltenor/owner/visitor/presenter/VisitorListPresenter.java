/*
 * Drives a reservation list screen: it pages reservations for the signed-in user, loads the houses
 * for one reservation and rejects a reservation. Each goes through VisitorApi with a
 * ResponseCallback that parses a ResponseBean and reports to the view. The view reference is the
 * only mutable state; onDestroy clears it and every callback re-checks it first, so replies that
 * arrive after the screen is gone are dropped. Each request needs a user from UserManager, and
 * without one it stops before any network call.
 */
package com.eltenor.owner.visitor.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.NewHouseBean;
import com.eltenor.owner.bean.visitor.VisitorReservation;
import com.eltenor.owner.request.VisitorApi;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.visitor.contract.ReservationDetailPresenter;
import com.eltenor.owner.visitor.contract.ReservationListView;
import com.meltevel.community.common.util.StringUtils2;

import java.util.List;

public class VisitorListPresenter implements ReservationDetailPresenter {
    /**
     * Cleared by onDestroy; null means the screen is gone, and every entry point and callback
     * returns early.
     */
    private ReservationListView view;
    private VisitorApi repository;

    public VisitorListPresenter(ReservationListView view) {
        this.view = view;
        this.repository = VisitorApi.getInstance();
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    /**
     * Loads the given page of reservations. showLoading controls both showing and hiding
     * progress, so a silent refresh with false never touches the indicator.
     */
    @Override
    public void loadReservations(final int page, final boolean showLoading) {
        if (view == null) return;
        final User user = UserManager.getInstance().getUser();
        // Without a signed-in user the load fails at once with the generic get_failure text, while
        // loadHouseList and rejectReservation return silently in that case.
        if (user == null) {
            view.showDeleteResult(view.getViewContext().getString(R.string.get_failure));
            return;
        }
        if (showLoading) {
            view.onShowProgress(view.getViewContext().getString(R.string.geting));
        }
        // The user's ruid and the caller's page number go into the request unchanged, so paging
        // state stays with the caller.
        repository.getVisitorReservationList(user.getRuid(), page, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (VisitorListPresenter.this.view == null) return;
                if (showLoading) {
                    VisitorListPresenter.this.view.onHideProgress();
                }
                // A null exception, which onSuccess passes for an unparsable body, falls back to
                // the get_failure string instead of an exception message.
                VisitorListPresenter.this.view.showDeleteResult(e != null ? e.getMessage() : VisitorListPresenter.this.view.getViewContext().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String response) {
                if (VisitorListPresenter.this.view == null) return;
                // A null ResponseBean is treated as a failure by calling onFailure(null), which
                // also hides progress when showLoading is set.
                ResponseBean responseBean = ResponseBean.get(response);
                if (responseBean == null) {
                    onFailure(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    // The data payload is parsed by fastjson as a JSON array of VisitorReservation
                    // and handed to the view as parsed.
                    List<VisitorReservation> reservations = JSON.parseArray(responseBean.getData(), VisitorReservation.class);
                    VisitorListPresenter.this.view.showReservations(reservations);
                } else {
                    // A non-success response shows the server's message; progress is still hidden
                    // below, because the hide step follows both branches.
                    VisitorListPresenter.this.view.showDeleteResult(responseBean.getMessage());
                }
                if (showLoading) {
                    VisitorListPresenter.this.view.onHideProgress();
                }
            }
        });
    }

    @Override
    public void loadHouseList(final VisitorReservation reservation) {
        if (view == null) return;
        final User user = UserManager.getInstance().getUser();
        if (user == null) return;
        // Shows the committing text while the houses for the reservation's punit are fetched;
        // onHideProgress runs on every callback path, including the null-bean path through
        // onFailure.
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        repository.getHouseList(user.getRuid(), reservation.getPunitId() , new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (VisitorListPresenter.this.view == null) return;
                VisitorListPresenter.this.view.onHideProgress();
                // Failures always show the generic commit_failure text and ignore the exception
                // message.
                VisitorListPresenter.this.view.showMessage(VisitorListPresenter.this.view.getViewContext().getString(R.string.commit_failure));
            }

            @Override
            public void onSuccess(String response) {
                if (VisitorListPresenter.this.view == null) return;
                ResponseBean responseBean = ResponseBean.get(response);
                if (responseBean == null) {
                    onFailure(null);
                    return;
                }
                if (responseBean.isSuccess()) {
                    final List<NewHouseBean.House> houses = JSON.parseArray(responseBean.getData(), NewHouseBean.House.class);
                    // The same reservation object is passed back with the houses, so the view
                    // knows which reservation the list belongs to.
                    VisitorListPresenter.this.view.showReservationHouses(reservation, houses);
                } else {
                    VisitorListPresenter.this.view.showMessage(responseBean.getMessage());
                }
                VisitorListPresenter.this.view.onHideProgress();
            }
        });
    }

    /**
     * Sends punitId, visitorReservationId and remark through rejectReservation and reports through onCheckFailed or
     * showCheckResult.
     */
    @Override
    public void rejectReservation(Long punitId, int visitorReservationId, String remark) {
        if (view == null) return;
        final User user = UserManager.getInstance().getUser();
        if (user == null) return;
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        repository.rejectReservation(user.getRuid(), punitId, visitorReservationId, remark, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (VisitorListPresenter.this.view == null) return;
                VisitorListPresenter.this.view.onCheckFailed(VisitorListPresenter.this.view.getViewContext().getString(R.string.commit_failure));
                VisitorListPresenter.this.view.onHideProgress();
            }

            @Override
            public void onSuccess(String response) {
                if (VisitorListPresenter.this.view == null) return;
                ResponseBean responseBean = ResponseBean.get(response);
                if (responseBean == null) return;
                // Status codes 66 and 88 also count as a completed submission
                if (responseBean.isSuccess() || responseBean.getStatusCode() == 66 || responseBean.getStatusCode() == 88) {
                    // When the server message is empty, a fixed fallback text is shown instead;
                    // the two null arguments fill the remaining showCheckResult parameters.
                    VisitorListPresenter.this.view.showCheckResult(!StringUtils2.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : "\u63d0\u4ea4\u6210\u529f", null, null);
                } else {
                    VisitorListPresenter.this.view.onCheckFailed(responseBean.getMessage());
                }
                VisitorListPresenter.this.view.onHideProgress();
            }
        });
    }
}
