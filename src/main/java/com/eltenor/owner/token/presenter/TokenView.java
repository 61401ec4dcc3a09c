/*
 * Presenter contract for refreshing the HTTP token, which TokenPresenter implements.
 */
package com.eltenor.owner.token.presenter;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface TokenView extends Destroyable {

    void updateToken();

}
