package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface SubmitStateView extends Destroyable {
    void showSuccess();

    /**
     * A primitive boolean. showSuccess carries no payload.
     */
    void setSubmitEnabled(boolean submitEnable);
}
