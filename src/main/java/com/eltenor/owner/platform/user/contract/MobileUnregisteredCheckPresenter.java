/*
 * Starts the inverse check, which passes only when the mobile number is not yet registered.
 */
package com.eltenor.owner.platform.user.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface MobileUnregisteredCheckPresenter extends Destroyable {

    /**
     * 检查手机号是否未注册
     *
     * @param mobile
     */
    void checkMobileUnregistered(String mobile);
}
