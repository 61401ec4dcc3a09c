/*
 * Presenter contract for fetching the login token and the current user.
 */
package com.eltenor.owner.bundle.setting.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface AccountPresenter extends Destroyable {

    void fetchToken();

    void fetchUser();
}
