/*
 * Outcome callbacks for that check: a number that is not registered shares the error callback with
 * request failures.
 */
package com.eltenor.owner.platform.user.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface MobileRegisteredCheckView extends BaseView {
    /**
     * 手机号已经注册
     */
    void onMobileRegistered();

    /**
     * 手机号未注册或检查异常
     *
     * @param errorCode
     * @param message
     */
    void onCheckError(String errorCode, String message);
}
