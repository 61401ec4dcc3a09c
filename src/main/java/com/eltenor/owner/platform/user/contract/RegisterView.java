package com.eltenor.owner.platform.user.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface RegisterView extends BaseView {
    /**
     * 发送注册验证码失败
     *
     * @param errorCode
     * @param message
     */
    void onSendCodeError(String errorCode, String message);

    /**
     * 注册失败
     *
     * @param errorCode
     * @param message
     */
    void onRegisterError(String errorCode, String message);

    /**
     * 发送注册验证码成功
     */
    void onSendCodeSuccess();

    /**
     * 注册成功
     */
    void onRegisterSuccess();
}
