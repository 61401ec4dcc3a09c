package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.bean.doorchannel.DoorChannelAuth;

import java.util.List;

public interface VisitorSavePresenter extends Destroyable {
    /**
     * beginTimestamp is a long, and type is an Integer that may be null, unlike the int type used
     * elsewhere.
     */
    void saveVisitor(Long punitId, int visitorId, String visitorName, String mobile, long beginTimestamp, String carNumber, Integer type, boolean peopleLimit, List<DoorChannelAuth> doorChannelAuth);

    void loadDefaults();

    void loadChannelAuth(Long punitId, String burId);
}
