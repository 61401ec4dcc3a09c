/*
 * Presenter contract for listing the user's authorized doors and opening one remotely by serial;
 * device and channel names are echoed back to the view.
 */
package com.eltenor.owner.module.door.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface RemoteDoorPresenter extends Destroyable {

    void requestAuthDoors(boolean loading);

    void openRemoteDoor(String deviceName, String channelName, String sn);
}
