/*
 * Loads pages of HouseLife entries for the logged-in user's property unit through PunitApi, trims
 * each entry's tag list, and shows the result or an error message on a LifeView. loadLives reads
 * the ids from UserManager, optionally shows loading, and passes both page and limit to the
 * request. The callback wraps the JSON with ResponseBean and parses the data with fastjson. It
 * then runs filterTags before the list reaches the view. onDestroy nulls the view, so later
 * callbacks are ignored.
 */
package com.eltenor.owner.house.life;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.house.HouseLife;
import com.eltenor.owner.feature.house.view.life.LifePresenter;
import com.eltenor.owner.feature.house.view.life.LifeView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

import java.util.List;

public class HouseLifePresenter implements LifePresenter {

    private LifeView view;
    private PunitApi repository;

    public HouseLifePresenter(LifeView view) {
        this.view = view;
        repository = PunitApi.getInstance();
    }

    // Cuts each item's tag list down to its first three tags when it has more than maxTags
    private List<HouseLife> filterTags(List<HouseLife> houseLifes, int maxTags) {
        // A null or empty list is returned unchanged. Otherwise the entries are modified in place
        // and the same list instance is returned.
        if (houseLifes == null || houseLifes.isEmpty()) {
            return houseLifes;
        }
        for (HouseLife hl : houseLifes) {
            // Entries with no tag list, or with no more tags than maxTags, are left as they are.
            if (hl.getTagList() == null || hl.getTagList().size() <= maxTags) {
                continue;
            }
            // Example: an entry with 5 tags exceeds 3 and keeps tags 0 to 2. subList returns a
            // view backed by the original tag list.
            hl.setTagList(hl.getTagList().subList(0, 3));
        }

        return houseLifes;

    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadLives(boolean showLoading, int page , int limit) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            // Without a user, the error is reported immediately and no request is made.
            view.showLifeError("请求失败");
            return;
        }
        Long punitId = user.getPunitId();
        Long ruid = user.getRuid();
        if (showLoading) {
            view.showLifeLoading();
        }

        // Unlike the other list loads, this request also sends a page size (limit) after the page
        // number.
        repository.getLifeList(ruid,punitId,page, limit, new ResponseCallback() {

            @Override
            public void onError(Exception exception) {
                if (view == null) {
                    return;
                }
                String message = exception != null
                        ? exception.getMessage()
                        : view.getViewContext().getString(R.string.get_failure);
                view.showLifeError(message);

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
                    List<HouseLife> lists = JSON.parseArray(rs.getData()
                            , HouseLife.class);

                    // Tags are trimmed before showLives, so the view only ever receives at most
                    // three tags per entry from a successful load.
                    lists = filterTags(lists, 3);

                    view.showLives(lists);
                    if (showLoading) {
                        view.hideLifeLoading();
                    }

                } else {
                    // Server-side failures become an Exception with the server's message and reuse
                    // the onError path.
                    onError(new Exception(rs.getMessage()));
                }
            }

        });
    }
}
