/*
 * Fetches one page of honor entries for the logged-in user's property unit through PunitApi and
 * shows the parsed HouseHonor list, or an error text, on a HonorView. loadHonors takes the ids
 * from UserManager and optionally shows a loading state before the request. The callback turns the
 * reply into a ResponseBean and parses its data with fastjson. After onDestroy nulls the view,
 * every callback returns early without touching the screen.
 */
package com.eltenor.owner.house.honor;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.house.HouseHonor;
import com.eltenor.owner.feature.house.view.honor.HonorPresenter;
import com.eltenor.owner.feature.house.view.honor.HonorView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

import java.util.List;

public class HouseHonorPresenter implements HonorPresenter {

    private HonorView view;
    private PunitApi repository;

    public HouseHonorPresenter(HonorView view) {
        this.view = view;
        repository = PunitApi.getInstance();
    }

    @Override
    public void loadHonors(boolean showLoading, int page) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        // A missing user produces an immediate fixed error and skips the request entirely.
        if (user == null) {
            view.showHonorError("请求失败");
            return;
        }
        Long punitId = user.getPunitId();
        Long ruid = user.getRuid();
        if (showLoading) {
            view.showHonorLoading();
        }

        // The ruid comes first and punitId second in this request.
        repository.getPunitShowList(ruid, punitId, page, new ResponseCallback() {

            @Override
            public void onError(Exception exception) {
                if (view == null) {
                    return;
                }

                // An onError call with null, as made for an unparseable reply, shows the generic
                // get_failure text.
                String message = exception != null
                        ? exception.getMessage()
                        : view.getViewContext().getString(R.string.get_failure);
                view.showHonorError(message);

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
                    List<HouseHonor> lists = JSON.parseArray(rs.getData()
                            , HouseHonor.class);
                    view.showHonors(lists);
                    if (showLoading) {
                        view.hideHonorLoading();
                    }

                } else {
                    // A reply that is not successful is turned into an Exception carrying the
                    // server message, so it shares the error path above.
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
