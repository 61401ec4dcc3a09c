package com.eltenor.owner.platform.user.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface ForgetPasswordPresenter extends Destroyable {

    /**
     * 发送验证码
     *
     * @param mobile
     * @param vCodeId
     * @param vCode
     */
    void sendForgetPasswordCode(String mobile, String vCodeId, String vCode);

    /**
     * 重置密码
     *
     * @param mobile
     * @param password
     * @param vCode
     */
    void resetPassword(String mobile, String password, String vCode);
}
