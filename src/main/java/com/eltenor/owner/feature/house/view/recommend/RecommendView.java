/*
 * Screen callbacks to show or hide the recommendation loading state and to show HouseRecommend
 * items or an error message.
 */
package com.eltenor.owner.feature.house.view.recommend;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.house.HouseRecommend;

import java.util.List;

public interface RecommendView extends BaseView {

    void showRecommendLoading();
    void hideRecommendLoading();
    void showRecommendError(String message);
    void showRecommends(List<HouseRecommend> houseRecommendList);
}
