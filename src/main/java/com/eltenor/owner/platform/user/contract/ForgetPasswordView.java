package com.eltenor.owner.platform.user.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface ForgetPasswordView extends BaseView {
    /**
     * 发送找回密码验证码失败
     *
     * @param errorCode
     * @param message
     */
    void onSendCodeError(String errorCode, String message);

    /**
     * 发送找回密码验证码成功
     */
    void onSendCodeSuccess();

    /**
     * 重置密码成功
     */
    void onResetSuccess();

    /**
     * 重置密码失败
     *
     * @param errorCode
     * @param message
     */
    void onResetError(String errorCode, String message);
}
