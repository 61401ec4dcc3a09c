/*
 * View callbacks for the remote-door screen: a loading indicator around the door list request, the
 * list itself or a request error, and an opening state followed by success or failure, each
 * labelled with the door's device and channel names.
 */
package com.eltenor.owner.module.door.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.door.AuthDoor;

import java.util.List;

public interface RemoteDoorView extends BaseView {

    void showOpenFailure(String deviceName, String channelName, String message);

    void showOpening(String deviceName, String channelName);

    void showLoading();

    void hideLoading();

    void showOpenSuccess(String deviceName, String channelName, String message);

    void showRequestError(String message);

    void showAuthDoors(List<AuthDoor> authDoors);
}
