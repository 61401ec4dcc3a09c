/*
 * Converts between a window's 0..1 float brightness and a 0..255 int, with -1 meaning the system
 * setting.
 */
package com.meltevel.community.common.util;

import android.view.Window;
import android.view.WindowManager;

/**
 * Brightness of one window, 0..255 (-1 while the window follows the system setting).
 */
public class BrightnessUtils {

    public static int getWindowBrightness(Window window) {
        float brightness = window.getAttributes().screenBrightness;
        // Truncates, so 0.5 gives 127.
        return brightness < 0 ? -1 : (int) (brightness * 255);
    }

    public static void setWindowBrightness(Window window, int brightness) {
        WindowManager.LayoutParams params = window.getAttributes();
        // For example 128 becomes about 0.502; any negative value clears the override.
        params.screenBrightness = brightness < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : brightness / 255f;
        // The change applies only once the attributes are set back on the window.
        window.setAttributes(params);
    }
}
