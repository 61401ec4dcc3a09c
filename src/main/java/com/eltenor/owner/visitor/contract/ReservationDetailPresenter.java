package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.bean.visitor.VisitorReservation;

public interface ReservationDetailPresenter extends Destroyable {
    void submitReservation(Long punitId, int reservationId, String startTime);

    void loadHouseList(VisitorReservation reservation);

    /**
     * reservationState is a raw int, passed together with the hasHouse flag.
     */
    void setReservationState(int reservationState, boolean hasHouse);
}
