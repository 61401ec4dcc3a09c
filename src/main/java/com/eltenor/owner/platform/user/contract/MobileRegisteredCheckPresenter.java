/*
 * Starts a check that passes only when the given mobile number is already registered.
 */
package com.eltenor.owner.platform.user.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface MobileRegisteredCheckPresenter extends Destroyable {

    /**
     * 检查手机号是否已经注册
     *
     * @param mobile
     */
    void checkMobileRegistered(String mobile);
}
