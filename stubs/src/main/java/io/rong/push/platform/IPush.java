/*
 * Stand-in for the RongCloud SDK (cn.rongcloud.sdk, RongCloud repository only, not served here).
 * Only the members the app calls; no network, no native code.
 */
package io.rong.push.platform;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.pushconfig.PushConfig;

/** A vendor push channel. */
public interface IPush {
    void register(Context context, PushConfig pushConfig, long sendTime);

    PushType getPushType();
}
