/*
 * Puts the status bar into dark mode by reflecting on android.view.MiuiWindowManager$LayoutParams
 * and the window's setExtraFlags method. The result is true only when the lookup and the call
 * succeed; any exception is swallowed and gives false.
 */
package com.eltenor.owner.base.architecture.media;

import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarDarkMode {


    public static boolean setStatusBarDarkMode(Window window, boolean dark) {
        boolean result = false;
        // 小米的
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag is also passed as the mask, so true sets those bits and false clears them.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
        }
        return result;
    }
}
