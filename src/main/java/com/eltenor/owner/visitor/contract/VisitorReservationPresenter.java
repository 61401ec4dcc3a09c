package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.bean.visitor.VisitorReservation;

public interface VisitorReservationPresenter extends Destroyable {
    void loadHouseList(VisitorReservation reservation);

    void cancelReservation(Long punitId, int visitorId);

    /**
     * reservationStartTime is a string. Cancel and submit both use punitId and visitorId.
     */
    void submitReservation(Long punitId, int visitorId, String reservationStartTime);
}
