package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bundle.community.bean.CommunityNews;

import java.util.List;

/**
 * News list screen: delivers the list, loading and outcomes.
 */
public interface NewsView extends BaseView {

    void hideNewsLoading();

    /**
     * Success flag comes together with the code and message for one call.
     */
    void showNewsResult(boolean success, String code, String msg);

    void showNewsLoading();

    void showNews(List<CommunityNews> news);

}
