/*
 * Actions the call screen asks of its presenter: start a call, hang up, open the door, toggle
 * speaker or camera, and destroy.
 */
package com.eltenor.owner.platform.call.rh.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface CallPresenter extends Destroyable {

    void toggleSpeaker();

    void requestCall(String sn, String punitId, String callerId);

    void toggleCamera();

    void hangUp();

    void openDoor(String sn);

}
