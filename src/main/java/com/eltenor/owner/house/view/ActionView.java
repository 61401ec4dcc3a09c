package com.eltenor.owner.house.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Profile screen contract: loads the store configs of the user's punit and the registered user's
 * info.
 */
public interface ActionView extends Destroyable {
    void loadStoreConfigs();

    void loadRegUserInfo();
}
