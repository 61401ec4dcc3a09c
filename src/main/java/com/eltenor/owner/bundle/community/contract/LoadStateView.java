package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Only the method name differs from the other (show, state) views, so one class can implement
 * several.
 */
public interface LoadStateView extends Destroyable {

    void showLoadState(boolean show, int state);

}
