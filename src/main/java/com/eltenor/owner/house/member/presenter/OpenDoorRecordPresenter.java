/*
 * Presenter that pages through door-opening log records for one house. openDoor sends the user's
 * ruid, punitId, page, size and logType to PunitApi.getDoorOpenLogList and passes the parsed
 * HouseOpenDoorRecord list to the view. The refresh flag decides whether a loading state is shown
 * before the request and hidden after a successful reply. onDestroy clears the view so late
 * replies are ignored.
 */
package com.eltenor.owner.house.member.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.house.HouseOpenDoorRecord;
import com.eltenor.owner.module.house.contract.HouseOpenDoorPresenter;
import com.eltenor.owner.module.house.contract.HouseOpenDoorView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

import java.util.List;

public class OpenDoorRecordPresenter implements HouseOpenDoorPresenter {
    private HouseOpenDoorView view;
    private PunitApi repository;

    public OpenDoorRecordPresenter(HouseOpenDoorView view) {
        this.view = view;
        repository = PunitApi.getInstance();
    }

    @Override
    public void openDoor(boolean refresh, Long punitId, int page,int size,int logType) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            // Nothing has been shown yet on this path, so only the error text is reported.
            view.showOpenDoorError("请求失败");
            return;
        }
        Long uid = user.getRuid();
        // Only a refresh shows the loading state; a call without refresh, such as loading a
        // further page, shows nothing while waiting.
        if (refresh) {
            view.showRecordsLoading();
        }
        repository.getDoorOpenLogList(uid, punitId,page,size,logType, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                // A null exception, as passed for an unreadable reply, falls back to the
                // get_failure string resource; otherwise the exception's message is shown.
                view.showOpenDoorError(e != null ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String data) {
                if (view == null) {
                    return;
                }
                ResponseBean body = ResponseBean.get(data);
                if (body == null) {
                    onFailure(null);
                    return;
                }
                if (body.isSuccess()) {
                    List<HouseOpenDoorRecord> records = JSON.parseArray(body.getData(), HouseOpenDoorRecord.class);
                    view.showOpenDoorRecords(records);
                    // hideRecordsLoading runs only after a successful refresh; the failure paths
                    // do not call it.
                    if (refresh) {
                        view.hideRecordsLoading();
                    }
                } else {
                    // A server rejection is wrapped in an Exception carrying its message, so it
                    // reaches the view through the same onFailure path as a network error.
                    onFailure(new Exception(body.getMessage()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
