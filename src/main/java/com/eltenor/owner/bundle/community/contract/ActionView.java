package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Brackets one action with a start and a finish callback, carrying no data.
 */
public interface ActionView extends Destroyable {

    void onStart();

    void onFinish();

}
