package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface LoadingView2 extends Destroyable {
    /**
     * Refreshes the token; loadUserInfo loads the user info. Neither takes arguments.
     */
    void updateToken();

    void loadUserInfo();
}
