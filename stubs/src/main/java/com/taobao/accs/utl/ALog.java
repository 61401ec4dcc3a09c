/*
 * Stand-in for the ACCS/Agoo classes bundled with Umeng push (not loadable in a JVM: native code).
 * Only the members the app calls; no network.
 */
package com.taobao.accs.utl;

import android.util.Log;

/** Log lines made of a message and key/value pairs. */
public final class ALog {

    private ALog() {
    }

    public static void i(String tag, String msg, Object... kv) {
        Log.i(tag, format(msg, kv));
    }

    public static void e(String tag, String msg, Object... kv) {
        Log.e(tag, format(msg, kv));
    }

    public static void e(String tag, String msg, Throwable tr, Object... kv) {
        Log.e(tag, format(msg, kv), tr);
    }

    private static String format(String msg, Object... kv) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object o : kv) {
            sb.append(' ').append(o);
        }
        return sb.toString();
    }
}
