/*
 * Presenter contract for loading one numbered page of house recommendations, with a refresh flag.
 */
package com.eltenor.owner.feature.house.view.recommend;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface RecommendPresenter extends Destroyable {
    void loadRecommends(boolean refresh,int page);
}
