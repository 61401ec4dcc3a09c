/*
 * Thin wrappers over android.util.Log. The one-argument methods log under the fixed tag, and the
 * rest log under the caller's tag.
 */
package com.eltenor.owner.dialog;

import android.util.Log;

/**
 * Log helper. Messages without a tag go out under TAG.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * log(tag, msg), logTagged and debug all write at debug level and behave the same.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * e and error both write at error level with the caller's tag.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
