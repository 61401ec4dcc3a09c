/*
 * Callbacks a login screen gets from its presenter: verification data to show, a login failure
 * with error code and message, or success.
 */
package com.eltenor.owner.platform.user.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.platform.vcode.bean.VCodeVerifyData;

public interface LoginView extends BaseView {
    /**
     * 已获取到登录验证码
     *
     * @param data
     */
    void onVerifyCodeFetched(VCodeVerifyData data);

    /**
     * 登录异常
     *
     * @param errorCode
     * @param message
     */
    void onLoginError(String errorCode, String message);

    /**
     * 登录成功
     */
    void onLoginSuccess();
}
