/*
 * Screen callbacks to show or hide the news loading state and to show HouseNews items or an error
 * message.
 */
package com.eltenor.owner.feature.house.view.news;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.house.HouseNews;

import java.util.List;

public interface NewsView extends BaseView {

    void hideNewsLoading();
    void showNewsLoading();
    void showNewsError(String message);
    void showNews(List<HouseNews> houseNewsList);
}
