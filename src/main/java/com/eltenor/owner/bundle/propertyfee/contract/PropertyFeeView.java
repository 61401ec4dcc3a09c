/*
 * Callbacks a view receives when token authorization succeeds or fails and once the fetched user
 * is saved.
 */
package com.eltenor.owner.bundle.propertyfee.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface PropertyFeeView extends BaseView {

    void onAuthSuccess();

    void onAuthFailed(String errorCode, String errorMessage);

    void onUserSaved();
}
