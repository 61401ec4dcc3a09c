/*
 * View callbacks for token completion, user-load errors with code and message, and a saved user.
 */
package com.eltenor.owner.bundle.setting.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface AccountView extends BaseView {

    void onComplete();

    void showUserError(String errorCode, String errorMessage);

    void onUserSaved();
}
