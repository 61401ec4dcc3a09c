/*
 * Presenter contract that loads a device's door channels and can be destroyed.
 */
package com.eltenor.owner.module.doorchannel.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface DoorChannelPresenter extends Destroyable {

    void loadDoorChannels(Long eqId, String deviceCn);
}
