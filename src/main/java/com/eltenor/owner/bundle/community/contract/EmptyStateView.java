package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Same (show, state) shape as the other state views; only the name differs.
 */
public interface EmptyStateView extends Destroyable {

    void showEmptyState(boolean show, int state);

}
