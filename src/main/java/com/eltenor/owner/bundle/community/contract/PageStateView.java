package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Same (show, state) shape as LoadStateView, RefreshStateView, MoreStateView and EmptyStateView.
 */
public interface PageStateView extends Destroyable {

    void showPageState(boolean show, int state);

}
