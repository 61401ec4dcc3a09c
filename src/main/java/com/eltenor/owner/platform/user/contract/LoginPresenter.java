package com.eltenor.owner.platform.user.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface LoginPresenter extends Destroyable {

    /**
     * 获取登录验证码
     */
    void fetchVerifyCode();

    /**
     * 登录
     *
     * @param mobile   手机号
     * @param password 密码
     * @param vCodeId  验证码id
     * @param vCode    验证码
     */
    void login(String mobile, String password, String vCodeId, String vCode);
}
