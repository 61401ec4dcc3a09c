package com.meltevel.community.common.util;

import android.app.Activity;
import android.view.View;

/**
 * Navigation bar helpers.
 */
public class BarUtils {

    /**
     * Hides (immersive, comes back on swipe) or shows the navigation bar of the activity.
     */
    @SuppressWarnings("deprecation")
    public static void setNavBarVisibility(Activity activity, boolean visible) {
        View decorView = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(visible ? visibility & ~flags : visibility | flags);
    }
}
