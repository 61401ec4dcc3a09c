/*
 * Vibrates once for the given milliseconds, if the device has a vibrator.
 */
package com.meltevel.community.common.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Short haptic feedback.
 */
public class UiDelayUtil {

    @SuppressWarnings("deprecation")
    public static void vibrate(long millis) {
        Vibrator vibrator = (Vibrator) AppContextUtil.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a one-shot VibrationEffect at default amplitude is used; earlier
            // versions take the deprecated duration call.
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}
