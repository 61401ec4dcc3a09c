/*
 * Stand-in for the RongCloud SDK (cn.rongcloud.sdk, RongCloud repository only, not served here).
 * Only the members the app calls; no network, no native code.
 */
package io.rong.push;

/** Vendor push channels. */
public enum PushType {
    HONOR,
    OPPO
}
