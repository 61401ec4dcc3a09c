package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Same (isRefresh, page) shape as the other state views; only the name differs.
 */
public interface RefreshStateView extends Destroyable {

    void loadNewsList(boolean isRefresh, int page);

}
