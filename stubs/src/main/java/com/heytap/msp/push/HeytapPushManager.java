/*
 * Stand-in for the HeyTap (OPPO) push SDK (com.heytap.msp.push, local AAR only, not served here).
 * Only the members the app calls. There is no HeyTap push service here: push is reported as
 * unsupported and registration fails through the callback.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {

    /** Error code reported when the push service is not available on the device. */
    public static final int ERROR_SERVICE_UNAVAILABLE = -2;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean needLog) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret,
                                ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(ERROR_SERVICE_UNAVAILABLE, null, context.getPackageName(), null);
        }
    }

    public static void unRegister() {
    }
}
