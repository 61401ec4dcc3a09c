/*
 * Requests one page of property-unit news for the logged-in user through PunitApi and shows the
 * parsed HouseNews list, or an error message, on a NewsView. loadNews takes the punit and ruid ids
 * from UserManager and may show a loading state first. The callback parses the reply through
 * ResponseBean and fastjson. Because onDestroy sets the view to null and each callback checks it,
 * replies received after destruction are discarded.
 */
package com.eltenor.owner.house.news;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.house.HouseNews;
import com.eltenor.owner.feature.house.view.news.NewsPresenter;
import com.eltenor.owner.feature.house.view.news.NewsView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

import java.util.List;

public class HouseNewsPresenter implements NewsPresenter {

    private NewsView view;
    private PunitApi repository;

    public HouseNewsPresenter(NewsView view) {
        this.view = view;
        repository = PunitApi.getInstance();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadNews(boolean showLoading, int page) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        // A missing user yields a fixed error message right away, and no request is sent.
        if (user == null) {
            view.showNewsError("请求失败");
            return;
        }
        Long punitId = user.getPunitId();
        Long ruid = user.getRuid();
        if (showLoading) {
            view.showNewsLoading();
        }

        // The request receives ruid ahead of punitId.
        repository.getPunitNewsList(ruid, punitId, page, new ResponseCallback() {

            @Override
            public void onError(Exception exception) {
                if (view == null) {
                    return;
                }
                // When onError is called with null for an unreadable reply, the get_failure string
                // is shown instead of an exception message.
                String message = exception != null
                        ? exception.getMessage()
                        : view.getViewContext().getString(R.string.get_failure);
                view.showNewsError(message);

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
                    List<HouseNews> lists = JSON.parseArray(rs.getData()
                            , HouseNews.class);
                    view.showNews(lists);
                    if (showLoading) {
                        view.hideNewsLoading();
                    }

                } else {
                    // An unsuccessful server reply is wrapped in an Exception so its message goes
                    // through the same error handling.
                    onError(new Exception(rs.getMessage()));
                }
            }

        });
    }

}
