/*
 * Loads one page of house recommendations for the signed-in user through PunitApi and shows them
 * on a RecommendView. A refresh shows a loading indicator that is hidden only after a successful
 * page. Non-success replies are turned into exceptions so that they share the error path with
 * transport failures.
 */
package com.eltenor.owner.house.recommend;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.house.HouseRecommend;
import com.eltenor.owner.feature.house.view.recommend.RecommendPresenter;
import com.eltenor.owner.feature.house.view.recommend.RecommendView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

import java.util.List;

/**
 * description ： Recommend Presenter实现
 */
public class HouseRecommendPresenterImpl implements RecommendPresenter {

    private RecommendView view;

    private PunitApi repository;

    public HouseRecommendPresenterImpl(RecommendView view) {
        this.view = view;
        repository = PunitApi.getInstance();
    }

    /**
     * A missing user is reported at once with a fixed message, and no request is made. page is
     * passed unchanged to getPunitRecomList along with ruid and punitId.
     */
    @Override
    public void loadRecommends(boolean fromRefresh, int page){

        if (view == null) return;

        User user = UserManager.getInstance().getUser();
        if (user == null) {
            view.showRecommendError("请求失败");
            return;
        }

        Long ruid = user.getRuid();
        Long punitId = user.getPunitId();

        if (fromRefresh) view.showRecommendLoading();

        repository.getPunitRecomList(ruid,punitId,page,new ResponseCallback(){
            @Override
            public void onError(Exception e) {

                if (view == null) return;

                // A null e, which comes from a null envelope, falls back to the localized
                // get_failure text.
                view.showRecommendError(e==null?view.getViewContext().getString(R.string.get_failure):e.getMessage());
            }

            @Override
            public void onResponse(String src) {

                if (view == null) return;

                ResponseBean responseBean = ResponseBean.get(src);
                if (responseBean == null) {
                    onError(null);
                    return;
                }

                if (responseBean.isSuccess()) {

                    List<HouseRecommend> recommends = JSON.parseArray(responseBean.getData(),HouseRecommend.class);

                    view.showRecommends(recommends);

                    if (fromRefresh) view.hideRecommendLoading();
                }
                else {

                    // Wrapping the server message in an Exception sends it through onError, which
                    // shows that message as the error text.
                    onError(new Exception(responseBean.getMessage()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Callbacks that arrive afterwards find a null view and stop.
        this.view = null;
    }

}
