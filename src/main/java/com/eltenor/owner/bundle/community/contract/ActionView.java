package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Init screen contract: updates the token and loads the user info, each taking no data.
 */
public interface ActionView extends Destroyable {

    void updateToken();

    void loadUserInfo();

}
