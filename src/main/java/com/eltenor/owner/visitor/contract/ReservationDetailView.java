/*
 * Callbacks for a reservation detail screen: the reservation itself, a check result, the
 * reservation's houses, messages, error texts, hiding the loading state, and an empty state.
 */
package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.NewHouseBean;
import com.eltenor.owner.bean.visitor.VisitorReservation;
import com.eltenor.owner.bo.reservation.CheckReservationBO;

import java.util.List;

public interface ReservationDetailView extends BaseView {
    void showReservation(VisitorReservation reservation);

    /**
     * The action and selectTime are passed back alongside the check result.
     */
    void showCheckResult(String action, CheckReservationBO checkResult, String selectTime);

    void onCheckFailed(String e);

    void showErrorMessage(String error);

    void hideLoading();

    void showReservationHouses(VisitorReservation reservation, List<NewHouseBean.House> houses);

    void showMessage(String msg);

    void showEmpty();
}
