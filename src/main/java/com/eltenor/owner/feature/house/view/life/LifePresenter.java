/*
 * Presenter contract for loading house life items by page number and page size.
 */
package com.eltenor.owner.feature.house.view.life;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface LifePresenter extends Destroyable {
    void loadLives(boolean refresh, int page, int size);
}
