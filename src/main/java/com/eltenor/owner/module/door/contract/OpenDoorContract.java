/*
 * Presenter contract for opening a door by device serial, fetching the user's door channels
 * through a callback, and uploading an open-door log entry.
 */
package com.eltenor.owner.module.door.contract;

import com.eltenor.owner.platform.door.DoorBasePresenter;
import com.eltenor.owner.platform.door.bean.OpenDoorInfo;

public interface OpenDoorContract {

    void openDoor(String deviceSn, int openType);

    void requestChannels(DoorBasePresenter.DoorCallback callback);

    void uploadOpenDoorInfo(OpenDoorInfo info);
}
