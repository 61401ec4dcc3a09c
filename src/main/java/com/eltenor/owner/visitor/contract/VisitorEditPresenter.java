/*
 * Presenter contract for editing a visitor record: saving it with four strings, a visit type, an
 * unlimited flag and the chosen door channels, plus loading defaults and channel permissions.
 */
package com.eltenor.owner.visitor.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.bean.doorchannel.DoorChannelAuth;
import com.eltenor.owner.bean.visitor.VisitorRecord;

import java.util.List;

public interface VisitorEditPresenter extends Destroyable {
    void updateVisitor(VisitorRecord record, String trim, String trim1, String trim2, String trim3, int visitType, boolean isUnlimited, List<DoorChannelAuth> selectDoorChannelList);

    void loadDefaults();

    void loadChannelAuth(Long punitId, String burId);
}
