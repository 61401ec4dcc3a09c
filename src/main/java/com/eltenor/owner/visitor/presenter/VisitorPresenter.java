/*
 * Presenter for the new-visitor registration screen. loadDefaults fetches the visitor
 * configuration, loadChannelAuth fetches the door channels that can be granted, and submitVisitor
 * posts the filled-in form together with an optional face image file. Each call reads the
 * logged-in user from UserManager and returns early if there is none. The callbacks report back to
 * the VisitorView only while the view field is not null, and onDestroy sets it to null.
 */
package com.eltenor.owner.visitor.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.http.HttpApi;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.doorchannel.DoorChannel;
import com.eltenor.owner.bean.doorchannel.DoorChannelAuth;
import com.eltenor.owner.bean.visitor.VisitorConfig;
import com.eltenor.owner.bean.visitor.VisitorRecordResult;
import com.eltenor.owner.visitor.contract.VisitorSubmitPresenter;
import com.eltenor.owner.visitor.contract.VisitorView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.VisitorApi;

import java.io.File;
import java.util.List;

public class VisitorPresenter implements VisitorSubmitPresenter {
    private VisitorView view;
    private VisitorApi apiService;
    private HttpApi requestExecutor;
    private Context context;

    public VisitorPresenter(Activity context, VisitorView view) {
        this.context = context;
        this.view = view;
        apiService = VisitorApi.getInstance();
        requestExecutor = HttpApi.getInstance();
    }

    @Override
    public void loadDefaults() {
        if (null == view) return;
        User user = UserManager.getInstance().getUser();
        if (null == user) return;
        // The view is put into its empty state before the request. A successful load then shows
        // the configuration and calls showSubmitSuccess; a failure only calls showConfigError.
        view.showEmpty();
        apiService.getVisitorConfig(user.getRuid(), user.getPunitId(), new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (null == view) return;
                ResponseBean response = ResponseBean.get(result);
                if (null == response) {
                    onFailure(null);
                    return;
                }
                if (response.isSuccess()) {
                    VisitorConfig response_data = JSON.parseObject(response.getData(), VisitorConfig.class);
                    view.showVisitorConfig(response_data);
                    view.showSubmitSuccess();
                } else {
                    // A non-success status is rethrown as an Exception carrying the server
                    // message, so onFailure shows that message rather than the get_failure
                    // fallback.
                    onFailure(new Exception(response.getMessage()));
                }
            }

            @Override
            public void onFailure(final Exception e) {
                if (null == view) return;
                view.showConfigError(null != e ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
            }
        });
    }

    @Override
    public void loadChannelAuth(Long target_id, String type) {
        if (null == view) return;
        User user = UserManager.getInstance().getUser();
        if (null == user) return;
        // This progress is closed in the success branch and in onFailure. A non-success response
        // goes through onFailure, so progress is hidden exactly once on each path.
        view.onShowProgress(view.getViewContext().getString(R.string.geting));
        Long ruid = user.getRuid();
        requestExecutor.getDoorChannelAuth(ruid, target_id, type, new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (null == view) return;
                ResponseBean response = ResponseBean.get(result);
                if (null == response) {
                    onFailure(null);
                    return;
                }
                if (response.isSuccess()) {
                    List<DoorChannel> datas = JSON.parseArray(response.getData(), DoorChannel.class);
                    // The parsed list is passed on as is, even when it is null.
                    view.showDoorChannels(datas);
                    view.onHideProgress();
                } else {
                    onFailure(new Exception(response.getMessage()));
                }
            }

            @Override
            public void onFailure(final Exception e) {
                if (null == view) return;
                view.showLoadError(null != e ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
                view.onHideProgress();
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void submitVisitor(String plateNum, String v_name, String v_mobile, String people_num, final String houseId, String houseName, int vt_id, String remark, String visit_time, int complete, boolean push, List<DoorChannelAuth> channels, File faceImg) {
        if (null == view) return;
        User user = UserManager.getInstance().getUser();
        if (null == user) return;
        Long ruid = user.getRuid();
        Long punitId = user.getPunitId();
        // Progress opens before people_num is parsed.
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        // people_num must be decimal integer text, because Integer.valueOf runs before addVisitor.
        // For example, "3" becomes 3, while "" throws NumberFormatException out of this method and
        // no request is sent.
        apiService.addVisitor(ruid, punitId, plateNum, v_name, v_mobile, Integer.valueOf(people_num), houseId, houseName, vt_id, remark, visit_time, complete, push, channels, faceImg, new ResponseCallback() {
            @Override
            public void onSuccess(final String result) {
                if (null == view) return;
                ResponseBean response = ResponseBean.get(result);
                if (null == response) {
                    onFailure(null);
                    return;
                }

                // Status 88 is treated like a success: the data is parsed as a VisitorRecordResult
                // and shown. Other statuses show the server message.
                if (response.isSuccess() || response.getStatusCode() == 88) {
                    VisitorRecordResult recordResult = JSON.parseObject(response.getData(), VisitorRecordResult.class);
                    view.showRecordResult(recordResult);
                } else {
                    view.showCommitError(response.getMessage());
                }
                view.onHideProgress();
            }

            @Override
            public void onFailure(final Exception e) {
                if (null == view) return;
                // The failure text comes from the Activity context given to the constructor and is
                // always commit_failure, whatever the exception says.
                view.showCommitError(context.getString(R.string.commit_failure));
                view.onHideProgress();
            }
        });
    }
}
