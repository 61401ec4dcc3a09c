package com.eltenor.owner.platform.user.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface RegisterPresenter extends Destroyable {

    /**
     * 发送注册验证码
     *
     * @param mobile
     * @param vCodeId
     * @param vCode
     */
    void sendRegisterCode(String mobile, String vCodeId, String vCode);

    /**
     * 注册
     *
     * @param mobile
     * @param passWord
     * @param vCode
     */
    void register(String mobile, String passWord, String vCode);
}
