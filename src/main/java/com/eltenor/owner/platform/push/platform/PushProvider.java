/*
 * Base of each vendor push channel: a device support check and unregistration.
 */
package com.eltenor.owner.platform.push.platform;

import android.content.Context;

public abstract class PushProvider {
    /**
     * 判断推送厂商是否可用
     */
    public abstract boolean isSupported(Context context);

    /**
     * 反注册
     */
    public abstract void unregister(Context context);
}
