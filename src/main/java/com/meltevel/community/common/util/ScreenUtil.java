/*
 * Reads the full display size in pixels from system resources and asks the keyguard service
 * whether the lock screen is showing.
 */
package com.meltevel.community.common.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size and lock state.
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static boolean isScreenLocked() {
        KeyguardManager km = (KeyguardManager) AppContextUtil.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service counts as unlocked.
        return km != null && km.isKeyguardLocked();
    }
}
