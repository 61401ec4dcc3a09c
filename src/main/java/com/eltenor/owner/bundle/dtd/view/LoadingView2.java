package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface LoadingView2 extends Destroyable {
    /**
     * Show and hide are separate calls with no arguments.
     */
    void showLoadingDialog();

    void hideLoadingDialog();
}
