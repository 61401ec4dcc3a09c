/*
 * Stand-in for Umeng push (com.umeng.umsdk:push; its native code cannot load in a JVM and the app
 * uses a newer API than the served 6.0.1). Only the members the app calls; no network.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;

/**
 * Push client. With no push service here, aliases cannot reach a server: alias calls report failure
 * through their callback.
 */
public final class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Counts the app start for the push statistics; nothing to count here. */
    public void onAppStart() {
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(false, "push service not available");
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(false, "push service not available");
    }
}
