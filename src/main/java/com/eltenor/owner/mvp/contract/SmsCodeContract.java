package com.eltenor.owner.mvp.contract;

/**
 * 获取短信验证码
 */
public interface SmsCodeContract {

    /**
     * 发送验证码
     * @param mobile 手机号码
     * @param vtype 类型
     * @param validateCheckCode 校验码
     */
    void requestSmsCode(String mobile, String vtype, String validateCheckCode);
}
