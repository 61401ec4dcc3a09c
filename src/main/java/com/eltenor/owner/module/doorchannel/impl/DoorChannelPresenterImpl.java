/*
 * Loads the door channels of one device for the logged-in user through the HttpApi singleton and
 * passes the parsed list to a DoorChannelView. A server-rejected reply is turned into an Exception
 * carrying the server message and sent through the same onFailure path as a network error, so one
 * place shows the error and hides the progress. onDestroy clears the view, which turns later calls
 * and callbacks into no-ops.
 */
package com.eltenor.owner.module.doorchannel.impl;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.http.HttpApi;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.doorchannel.DoorChannel;
import com.eltenor.owner.module.doorchannel.contract.DoorChannelPresenter;
import com.eltenor.owner.module.doorchannel.contract.DoorChannelView;
import com.eltenor.owner.platform.user.UserManager;

import java.util.List;

public class DoorChannelPresenterImpl implements DoorChannelPresenter {
    private DoorChannelView view;
    private HttpApi repository;
    public DoorChannelPresenterImpl(DoorChannelView view) {
        this.view = view;
        repository = HttpApi.getInstance();
    }

    @Override
    public void loadDoorChannels(Long eqId, String deviceCn) {
        if (view == null) {
            return;
        }

        // Without a logged-in user the method returns silently: no progress, no error and no
        // request.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        view.onShowProgress(view.getViewContext().getString(R.string.geting));
        Long ruid = user.getRuid();
        // The request pairs the user's ruid with the device's eqId and deviceCn.
        repository.getDoorChannels(ruid, eqId, deviceCn, new ResponseCallback() {
            @Override
        	public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showLoadError(e != null ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
                view.onHideProgress();
            }

            @Override
            public void onSuccess(String data) {
                if (view == null) {
                    return;
                }
                ResponseBean res = ResponseBean.get(data);
                if (res == null) {
                    // An unreadable reply ends in onFailure(null), which shows the get_failure
                    // text.
                    onFailure(null);
                    return;
                }

                if (res.isSuccess()) {
                    // The data field is a JSON array parsed into DoorChannel items; progress is
                    // hidden only after the list is handed over.
                    List<DoorChannel> ds = JSON.parseArray(res.getData(), DoorChannel.class);
                    view.showDoorChannels(ds);
                    view.onHideProgress();
                } else {
                    // Reusing onFailure shows the server message through showLoadError and hides
                    // the progress.
                    onFailure(new Exception(res.getMessage()));
                }
            }
        });
    }
    

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
