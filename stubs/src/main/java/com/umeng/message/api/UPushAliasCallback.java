/*
 * Stand-in for Umeng push (com.umeng.umsdk:push; its native code cannot load in a JVM and the app
 * uses a newer API than the served 6.0.1). Only the members the app calls; no network.
 */
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
