package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Same (isRefresh, page) shape as LoadStateView, RefreshStateView, MoreStateView and
 * EmptyStateView.
 */
public interface PageStateView extends Destroyable {

    void loadTeamList(boolean isRefresh, int page);

}
