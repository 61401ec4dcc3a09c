/*
 * Stand-in for Bugly crash reporting (com.tencent.bugly:crashreport; native code, network). Only
 * the members the app calls: nothing is uploaded, reports go to the log.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {

    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "crash reporting for " + appId + " stays local");
    }

    public static void setAppChannel(Context context, String channel) {
        Log.i(TAG, "channel " + channel);
    }

    public static void postCatchedException(Throwable throwable) {
        Log.e(TAG, "caught exception", throwable);
    }
}
