/*
 * Fetches one page of live monitoring videos for the logged-in user and pushes either the parsed
 * list or an error message into the view. loadVideos reads the user's punit and ruid, optionally
 * shows a progress indicator, and hands a callback to the VideoLiveApi singleton. The callback's
 * onSuccess sends non-success responses back through onFailure, so on both paths the error is
 * shown and the progress is hidden in the same way.
 */
package com.eltenor.owner.monitoring.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.http.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.monitoring.MonitoringVideo;
import com.eltenor.owner.monitoring.contract.MonitoringPresenter;
import com.eltenor.owner.monitoring.contract.MonitoringView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.VideoLiveApi;

import java.util.List;

public class MonitoringPresenterImpl implements MonitoringPresenter {
    private MonitoringView view;
    private VideoLiveApi repository;

    public MonitoringPresenterImpl(MonitoringView view) {
        this.view = view;
        repository = VideoLiveApi.getInstance();
    }

    @Override
    public void loadVideos(final int page, final boolean showProgress) {
        // Without a view or a logged-in user nothing is requested and no progress indicator
        // appears.
        if (view == null) return;
        User user = UserManager.getInstance().getUser();
        if (user == null) return;

        if (showProgress) view.onShowProgress(
                view.getViewContext().getString(R.string.geting));

        Long punitId = user.getPunitId();
        Long ruid = user.getRuid();
        repository.getVideoLiveList(punitId, ruid, page, new ResponseCallback() {

            @Override
            public void onFailure(Exception e) {
                // The field is read once into a local, so the null check and the calls after it
                // all use the same reference.
                final MonitoringView v = view;
                if (v == null) return;

                v.showError(e.getMessage());
                if (showProgress) v.onHideProgress();
            }

            @Override
            public void onSuccess(String response) {
                final MonitoringView v = view;
                if (v == null) return;

                ResponseBean result = ResponseBean.get(response);
                if (!result.isSuccess()) {
                    // Reusing the failure path shows the server's message and hides the progress
                    // exactly as a network failure would; the return skips parsing the payload.
                    onFailure(new Exception(result.getMessage()));
                    return;
                }

                List<MonitoringVideo> videos = JSON.parseArray(
                    result.getData(), MonitoringVideo.class);
                v.showVideos(videos);
                if (showProgress) v.onHideProgress();
            }
        });
    }

}
