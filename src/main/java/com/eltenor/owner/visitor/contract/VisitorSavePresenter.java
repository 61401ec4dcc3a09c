package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.bean.doorchannel.DoorChannelAuth;

import java.util.List;

public interface VisitorSavePresenter extends Destroyable {
    /**
     * beginTime is a long, and validCount is an Integer that may be null, unlike the int type used
     * elsewhere.
     */
    void approveReservation(Long punitId, int reservationId, String burId, String remark, long beginTime, String validDate, Integer validCount, boolean outConfirm, List<DoorChannelAuth> dchAuths);

    void loadDefaults();

    void loadChannelAuth(Long punitId, String burId);
}
