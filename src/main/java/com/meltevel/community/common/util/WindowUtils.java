package com.meltevel.community.common.util;

import android.app.Activity;
import android.view.View;

/**
 * Window look.
 */
public class WindowUtils {

    /**
     * @param dark true for dark status bar icons (on a light bar), false for light icons
     */
    @SuppressWarnings("deprecation")
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        if (dark) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
    }
}
