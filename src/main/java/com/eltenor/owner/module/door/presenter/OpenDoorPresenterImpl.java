/*
 * Talks to the door service for door opening, channel lookup and open-log upload, using the
 * signed-in user's unit id, ruid and mobile where needed. Each ResponseCallback turns a null or
 * unsuccessful ResponseBean into a call to its own onFailure, so every error ends in one place: an
 * EventBus post for openDoor, the caller's DoorCallback for requestChannels, and only a log line
 * for uploadOpenDoorInfo.
 */
package com.eltenor.owner.module.door.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.module.door.contract.OpenDoorContract;
import com.eltenor.owner.module.door.contract.OpenDoorView;
import com.eltenor.owner.platform.door.DoorBasePresenter;
import com.eltenor.owner.platform.door.bean.GuardMac;
import com.eltenor.owner.platform.door.bean.OpenDoorInfo;
import com.eltenor.owner.platform.door.bean.OpenDoorResult;
import com.eltenor.owner.platform.door.bean.OpenDoorStatus;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.DoorApi;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class OpenDoorPresenterImpl implements OpenDoorContract {

    private OpenDoorView view;
    private DoorApi doorService;

    public OpenDoorPresenterImpl(OpenDoorView view) {
        this.view = view;
        doorService = DoorApi.getInstance();
    }

    @Override
    public void openDoor(String deviceSn, int openType) {

        User user = UserManager.getInstance().getUser();

        // No user means no unit id or mobile to send, so the request is skipped and no result
        // event is posted.
        if (user == null) {
            return;
        }

        Long unitId = user.getPunitId();
        String mobile = user.getMobile();
        doorService.openDoorRemote(unitId, deviceSn, mobile, openType, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                Log.e("AppOpenDoor", "openDoor failure, exception: " + e.getMessage());
                // Listeners receive an OpenDoorResult for this serial with status Other whatever
                // the cause: network error, unparseable response or a non-success code.
                EventBus.getDefault().post(new OpenDoorResult(deviceSn, OpenDoorStatus.Other));
            }

            @Override
            public void onSuccess(String data) {
                ResponseBean bean = ResponseBean.get(data);
                if (bean == null) {
                    // A response that does not parse into a ResponseBean is treated as a failure
                    // with an empty message.
                    onFailure(new Exception(""));
                    return;
                }
                if (!bean.isSuccess()) {
                    onFailure(new Exception("bean.code: " + bean.getStatusCode()));
                }
            }
        });
    }

    @Override
    public void requestChannels(DoorBasePresenter.DoorCallback callback) {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            // The callback hears of the missing user directly, without any request being made.
            callback.onError("user is null");
            return;
        }
        Long punitId = user.getPunitId();
        Long ruid = user.getRuid();

        doorService.getDoorChannel(punitId, ruid, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                Log.e("AppOpenDoor", "requestCurUnitDoorChannel failure, exception: " + e.getMessage());
                // The DoorCallback gets the exception message; for an unparseable response that
                // message is empty, for a rejected one it is the status code text.
                callback.onError(e.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                ResponseBean bean = ResponseBean.get(data);
                if (bean == null) {
                    onFailure(new Exception(""));
                    return;
                }
                if (bean.isSuccess()) {
                    // fastjson parses the response data as a JSON array of GuardMac entries, and
                    // the whole list goes to the callback.
                    List<GuardMac> macs = JSON.parseArray(bean.getData(), GuardMac.class);
                    callback.onSuccess(macs);
                } else {
                    onFailure(new Exception("bean.code: " + bean.getStatusCode()));
                }
            }
        });
    }

    @Override
    public void uploadOpenDoorInfo(OpenDoorInfo info) {
        // Sends the six log fields straight from the OpenDoorInfo; nothing is reported back to any
        // caller, and failures are only logged.
        doorService.uploadOpenLog(info.getBleMac(), info.getMobile(), info.getOpenType(), info.getIoType(), info.getOpenStatus(), info.getOpenTime(), new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                Log.e("AppOpenDoor", "uploadOpenDoorInfo failure, exception: " + e.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                ResponseBean bean = ResponseBean.get(data);
                if (bean == null) {
                    onFailure(new Exception(""));
                    return;
                }
                if (!bean.isSuccess()) {
                    onFailure(new Exception("bean.code: " + bean.getStatusCode()));
                }
            }
        });
    }
}
