/*
 * Stand-in for the RongCloud SDK (cn.rongcloud.sdk, RongCloud repository only, not served here).
 * Only the members the app calls; no network, no native code.
 */
package io.rong.push.pushconfig;

/** Push settings handed to each channel when it registers. */
public class PushConfig {
}
