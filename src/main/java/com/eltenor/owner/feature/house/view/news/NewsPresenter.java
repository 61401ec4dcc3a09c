/*
 * Presenter contract for loading house news, taking a refresh flag and a size.
 */
package com.eltenor.owner.feature.house.view.news;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface NewsPresenter extends Destroyable {

    void loadNews(boolean refresh, int size);
}
