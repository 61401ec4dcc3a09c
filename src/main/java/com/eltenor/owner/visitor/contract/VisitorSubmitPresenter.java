/*
 * Presenter contract for registering a visitor: loading door channel permissions for a punitId and
 * burId, loading defaults, and submitting the visitor's details together with a file.
 */
package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.bean.doorchannel.DoorChannelAuth;

import java.io.File;
import java.util.List;

public interface VisitorSubmitPresenter extends Destroyable {
    void loadChannelAuth(Long punitId, String burId);

    void loadDefaults();

    /**
     * beginTime and endTime are Strings here, unlike the long times used by leave submission;
     * peopleLimit is a boolean and doorChannelAuth holds the chosen channel permissions.
     */
    void submitVisitor(String name,
                       String phone,
                       String idNumber,
                       String carNumber,
                       String visitWorkUnit,
                       String visitReason,
                       int channelId,
                       String beginTime,
                       String endTime,
                       int type,
                       boolean peopleLimit,
                       List<DoorChannelAuth> doorChannelAuth,
                       File file);
}
