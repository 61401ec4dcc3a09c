/*
 * Loads one page of the property unit's activity events for the logged-in user through PunitApi
 * and hands the parsed HouseEvent list, or an error message, to an EventView. loadEvents reads the
 * punit and ruid ids from UserManager and starts the request. The anonymous callback wraps the
 * JSON reply with ResponseBean and parses it with fastjson. onDestroy clears the view, and every
 * callback checks for that, so replies arriving after destruction are dropped.
 */
package com.eltenor.owner.house.event;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.house.HouseEvent;
import com.eltenor.owner.feature.house.view.event.EventPresenter;
import com.eltenor.owner.feature.house.view.event.EventView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

import java.util.List;

public class HouseEventPresenter implements EventPresenter {

    private EventView view;
    private PunitApi repository;


    public HouseEventPresenter(EventView view) {
        this.view = view;
        repository = PunitApi.getInstance();
    }

    @Override
    public void loadEvents(boolean showLoading, int page) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        // Without a logged-in user, the view gets a fixed error text at once and no request is
        // sent.
        if (user == null) {
            view.showEventError("请求失败");
            return;
        }
        Long punitId = user.getPunitId();
        Long ruid = user.getRuid();
        if (showLoading) {
            view.showEventLoading();
        }

        // This call takes ruid before punitId.
        repository.getPunitActList(ruid, punitId, page, new ResponseCallback() {

            @Override
            public void onError(Exception exception) {
                if (view == null) {
                    return;
                }
                // A null exception, as passed for an unreadable reply, falls back to the
                // get_failure string.
                String message = exception != null
                        ? exception.getMessage()
                        : view.getViewContext().getString(R.string.get_failure);
                view.showEventError(message);

            }

            @Override
            public void onSuccess(String jsonResult) {
                if (view == null) {
                    return;
                }
                ResponseBean rs = ResponseBean.get(jsonResult);
                if (rs == null) {
                    onError(null);
                    return;
                }
                if (rs.isSuccess()) {
                    List<HouseEvent> lists = JSON.parseArray(rs.getData()
                            , HouseEvent.class);
                    view.showEvents(lists);
                    if (showLoading) {
                        view.hideEventLoading();
                    }

                } else {
                    // A server-side failure is wrapped in an Exception so that its message takes
                    // the same route as transport errors.
                    onError(new Exception(rs.getMessage()));
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

}
