/*
 * View that TokenPresenter notifies whenever a token refresh ends, whether it succeeded or failed.
 */
package com.eltenor.owner.token.presenter;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface TokenListener extends BaseView {

    void onTokenFinished();

}
