package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.bean.visitor.VisitorReservation;

public interface ReservationDetailPresenter extends Destroyable {
    void rejectReservation(Long punitId, int visitorReservationId, String remark);

    void loadHouseList(VisitorReservation reservation);

    /**
     * page is an int page number, passed together with the showLoading flag.
     */
    void loadReservations(int page, boolean showLoading);
}
