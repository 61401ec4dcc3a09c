package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface SubmitStateView extends Destroyable {
    void loadServiceList();

    /**
     * A primitive boolean: with showLoading, the view's showConfigLoading runs first.
     */
    void loadConfig(boolean showLoading);
}
