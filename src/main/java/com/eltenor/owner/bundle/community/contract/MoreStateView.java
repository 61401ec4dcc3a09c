package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Same (show, state) shape as the other state views; only the name differs.
 */
public interface MoreStateView extends Destroyable {

    void showMoreState(boolean show, int state);

}
