/*
 * Stand-in for the RongCloud SDK (cn.rongcloud.sdk, RongCloud repository only, not served here).
 * Only the members the app calls; no network, no native code.
 */
package io.rong.push;

import android.content.Context;
import android.util.Log;

import java.util.EnumMap;
import java.util.Map;

/**
 * Receives what the vendor channels report. The SDK would upload tokens and show pushed messages;
 * here tokens are only kept and everything is logged.
 */
public final class PushManager {

    private static final String TAG = "RongPushManager";
    private static final PushManager INSTANCE = new PushManager();

    private final Map<PushType, String> tokens = new EnumMap<>(PushType.class);

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onReceiveToken(Context context, PushType pushType, String token) {
        tokens.put(pushType, token);
        Log.d(TAG, "token of " + pushType + ": " + token);
    }

    public void onErrorResponse(Context context, PushType pushType, String action, long resultCode) {
        Log.e(TAG, pushType + " " + action + " failed, code " + resultCode);
    }

    public void onPushRawData(Context context, PushType pushType, String data) {
        Log.d(TAG, "push data from " + pushType + ": " + data);
    }
}
