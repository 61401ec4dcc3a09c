/*
 * Presenter contract for refreshing the login token or loading user info, destroyable together
 * with its view.
 */
package com.eltenor.owner.bundle.propertyfee.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface PropertyFeeController extends Destroyable {
    void refreshToken();

    void loadUserInfo();
}
