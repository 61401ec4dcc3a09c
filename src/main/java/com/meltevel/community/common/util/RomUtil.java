package com.meltevel.community.common.util;

import android.os.Build;

/**
 * Which settings key a ROM uses for "vibrate while ringing".
 */
public class RomUtil {

    /**
     * MIUI keeps the switch under Settings.System "vibrate_in_normal".
     */
    public static boolean usesVibrateInNormalSetting() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * One UI keeps the switch under Settings.Global "telephony_vibration_enabled".
     */
    public static boolean usesTelephonyVibrationSetting() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
