/*
 * Presenter contract for loading one numbered page of business clusters.
 */
package com.eltenor.owner.feature.house.view.bc;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface BcPresenter extends Destroyable {
    void loadBcList(boolean isLoading, int page);
}
