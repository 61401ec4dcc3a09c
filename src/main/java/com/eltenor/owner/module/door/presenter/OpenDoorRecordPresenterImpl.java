/*
 * Drives the open-door record screen through MsgLogApi for the signed-in user. loadRecords fetches
 * one page of message-log entries, parses them as OpenDoorRecord and hands them or an error to the
 * view, showing and hiding progress only when asked. loadCommonDoors calls the endpoint that marks
 * message logs as read and tells the view only on success. onDestroy clears the view so late
 * responses are ignored.
 */
package com.eltenor.owner.module.door.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.OpenDoorRecord;
import com.eltenor.owner.module.door.contract.OpenDoorRecordPresenter;
import com.eltenor.owner.module.door.contract.OpenDoorRecordView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.MsgLogApi;

import java.util.List;

public class OpenDoorRecordPresenterImpl implements OpenDoorRecordPresenter {

    private OpenDoorRecordView view;

    private MsgLogApi recordService;

    public OpenDoorRecordPresenterImpl(OpenDoorRecordView view) {
        this.view = view;
        recordService = MsgLogApi.getInstance();
    }


    @Override
    public void loadCommonDoors() {

        if(view == null) return ;

        User user = UserManager.getInstance().getUser();

        if (user == null) {
            return;
        }

        // MsgLogApi takes ruid before punitId, the reverse of the order the DoorApi calls use.
        Long ruid = user.getRuid();

        Long punitId = user.getPunitId();


        recordService.updateMsgLogToRead(ruid, punitId, new ResponseCallback() {
            // Failures of the read-marking call are ignored, and the view hears nothing.
            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onSuccess(String data) {
                if(view  == null) return ;

                ResponseBean bean = ResponseBean.get(data);
                if (bean == null) {
                    return ;
                }
                if (bean.isSuccess()) {

                    view.onCommonDoorsLoaded();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadRecords(int page, final boolean loading) {
        if (view == null) return;

        User user = UserManager.getInstance().getUser();

        if (user == null) {
            // With no user an error is shown, but no progress was started, so nothing needs
            // hiding.
            view.showRecordsError(view.getViewContext().getString(R.string.get_failure));
            return;
        }

        // The loading flag pairs the progress dialog with its hide calls in both callbacks, so a
        // caller passing false gets neither.
        if (loading) {
            view.onShowProgress(view.getViewContext().getString(R.string.geting));
        }

        Long ruid = user.getRuid();

        Long punitId = user.getPunitId();


        recordService.getMsgLogByRuid(ruid, punitId, page, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) return;
                if (loading) {
                    view.onHideProgress();
                }
                // A null exception comes from an unparseable response below and falls back to the
                // generic failure string.
                view.showRecordsError(e != null ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String data) {
                if (view == null) return;
                ResponseBean bean = ResponseBean.get(data);
                if (bean == null) {
                    // onFailure hides progress itself, so this return skips the hide at the end.
                    onFailure(null);
                    return;
                }
                if (bean.isSuccess()) {
                    List<OpenDoorRecord> records = JSON.parseArray(bean.getData(), OpenDoorRecord.class);
                    view.showRecords(records);
                } else {
                    // A rejected response shows the server's message directly instead of going
                    // through onFailure.
                    view.showRecordsError(bean.getMessage());
                }
                if (loading) {
                    view.onHideProgress();
                }
            }
        });

    }
}
