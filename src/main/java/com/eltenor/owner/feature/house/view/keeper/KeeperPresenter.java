/*
 * Presenter contract for loading keepers and contacts together, with a loading flag.
 */
package com.eltenor.owner.feature.house.view.keeper;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface KeeperPresenter extends Destroyable {
    void loadKeepers(boolean isLoading);
}
