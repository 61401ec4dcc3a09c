/*
 * Stand-in for the Honor push SDK (com.hihonor.mcs:push, Honor repository only, not served here).
 * Only the members the app calls. There is no Honor push service here: the client reports push as
 * unsupported and token requests fail.
 */
package com.hihonor.push.sdk;

import android.content.Context;

public final class HonorPushClient {

    /** Error code reported when the push service is not available on the device. */
    public static final int ERROR_SERVICE_UNAVAILABLE = 8001;

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void init(Context context, boolean autoInitToken) {
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        callback.onFailure(ERROR_SERVICE_UNAVAILABLE, "Honor push is not supported here");
    }

    public void deletePushToken(HonorPushCallback<Void> callback) {
        callback.onFailure(ERROR_SERVICE_UNAVAILABLE, "Honor push is not supported here");
    }
}
