/*
 * Presenter contract with a single call that loads the soft VoIP configuration.
 */
package com.eltenor.owner.bundle.setting.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface SoftVoipPresenter extends Destroyable {

    void loadConfig();
}
