/*
 * Callbacks for a reservation list screen: the loaded reservations, a check result with its action
 * and selected time, a reservation's houses, a delete message, and failure or info texts.
 */
package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.NewHouseBean;
import com.eltenor.owner.bean.visitor.VisitorReservation;
import com.eltenor.owner.bo.reservation.CheckReservationBO;

import java.util.List;

public interface ReservationListView extends BaseView {
    void showReservations(List<VisitorReservation> reservations);

    void showCheckResult(String action, CheckReservationBO checkResult, String selectTime);

    void showReservationHouses(VisitorReservation reservation, List<NewHouseBean.House> houses);

    void showDeleteResult(String msg);

    void onCheckFailed(String msg);

    void showMessage(String msg);
}
