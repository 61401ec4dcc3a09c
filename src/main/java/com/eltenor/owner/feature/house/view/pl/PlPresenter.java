/*
 * Presenter contract for loading one numbered page of HousePl items.
 */
package com.eltenor.owner.feature.house.view.pl;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface PlPresenter extends Destroyable {

    void loadPls(boolean isLoading,int page);
}
