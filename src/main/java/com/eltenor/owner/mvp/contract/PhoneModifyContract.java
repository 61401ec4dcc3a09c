package com.eltenor.owner.mvp.contract;

/**
 * Submits a new mobile number with its SMS code. Unlike the other contracts, it is not
 * Destroyable.
 */
public interface PhoneModifyContract {

    /**
     * 提交手机号修改
     * @param mobile 新手机号
     * @param vcode 验证码
     */
    void submitPhoneChange(String mobile, String vcode);
}
