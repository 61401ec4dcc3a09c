/*
 * Loads the signed-in user's authorized doors and opens one remotely through DoorApi, reporting
 * each stage to RemoteDoorView. Both requests turn a null ResponseBean into onFailure(null) and a
 * non-success bean into an exception carrying the server message, so onFailure picks the error
 * text: the exception message or a default. onDestroy clears the view, and each callback returns
 * early once it is null.
 */
package com.eltenor.owner.module.door.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.door.AuthDoor;
import com.eltenor.owner.module.door.contract.RemoteDoorPresenter;
import com.eltenor.owner.module.door.contract.RemoteDoorView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.DoorApi;
import com.meltevel.community.common.util.StringUtils2;

import java.util.List;

public class RemoteDoorPresenterImpl implements RemoteDoorPresenter {

    private RemoteDoorView view;

    private DoorApi doorService;

    public RemoteDoorPresenterImpl(RemoteDoorView view) {
        this.view = view;
        doorService = DoorApi.getInstance();
    }

    @Override
    public void requestAuthDoors(final boolean loading) {
        if (view == null) return;

        User user = UserManager.getInstance().getUser();

        if (user == null) {
            // No user means no unit id or ruid, so the request is skipped and the error is shown
            // before any loading indicator.
            view.showRequestError("请求失败");
            return;
        }
        Long punitId = user.getPunitId();
        Long ruid = user.getRuid();
        // The loading flag decides whether the indicator is shown here and hidden after the list
        // is delivered.
        if (loading) {
            view.showLoading();
        }
        doorService.getAuthDoor(punitId, ruid, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) return;
                view.showRequestError(e != null ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String data) {
                if (view == null) return;
                ResponseBean bean = ResponseBean.get(data);
                if (bean == null) {
                    onFailure(null);
                    return;
                }
                if (bean.isSuccess()) {
                    // fastjson parses the response data as a JSON array of AuthDoor objects.
                    List<AuthDoor> doors = JSON.parseArray(bean.getData(), AuthDoor.class);
                    view.showAuthDoors(doors);
                    if(loading) {
                        view.hideLoading();
                    }
                } else {
                    onFailure(new Exception(bean.getMessage()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void openRemoteDoor(final String deviceName, final String channelName, String sn) {
        if (view == null) return;

        User user = UserManager.getInstance().getUser();

        if (user == null) {
            view.showRequestError("请求失败");
            return;
        }

        // The opening state is shown before the request, labelled with the same names the
        // callbacks later pass to success or failure.
        view.showOpening(deviceName, channelName);

        Long unitId = user.getPunitId();
        String mobile = user.getMobile();
        // random value in [1, 255] sent along with the open request
        int random = (int) (Math.random() * (255 - 1 + 1)) + 1;
        // The random value takes the argument slot that OpenDoorPresenterImpl.openDoor fills with
        // its openType; for example Math.random() returning 0.999 gives 254.745, truncated to 254,
        // plus one, 255, and 0.0 gives 1.
        doorService.openDoorRemote(unitId, sn, mobile, random, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) return;
                view.showOpenFailure(deviceName, channelName, e != null ? e.getMessage() : "开门失败");
            }

            @Override
            public void onSuccess(String data) {
                if (view == null) return;
                ResponseBean bean = ResponseBean.get(data);
                if (bean == null) {
                    onFailure(null);
                    return;
                }
                if (bean.isSuccess()) {
                    // An empty server message on success is replaced by the default success text.
                    view.showOpenSuccess(deviceName, channelName, StringUtils2.isEmpty(bean.getMessage()) ? "开门成功" : bean.getMessage());
                } else {
                    onFailure(new Exception(bean.getMessage()));
                }
            }
        });
    }
}
