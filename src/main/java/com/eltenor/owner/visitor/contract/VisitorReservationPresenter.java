package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.bean.visitor.VisitorReservation;

public interface VisitorReservationPresenter extends Destroyable {
    void loadHouseList(VisitorReservation reservation);

    void loadReservation(Long punitId, int visitorReservationId);

    /**
     * remark is a string. Load and reject both use punitId and visitorReservationId.
     */
    void rejectReservation(Long punitId, int visitorReservationId, String remark);
}
