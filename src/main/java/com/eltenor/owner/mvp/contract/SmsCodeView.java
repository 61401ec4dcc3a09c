/*
 * Callbacks reporting whether an SMS verification code request succeeded or failed, as text.
 */
package com.eltenor.owner.mvp.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface SmsCodeView extends BaseView {

    void showSmsSent(String message);

    void showSmsError(String message);
}
