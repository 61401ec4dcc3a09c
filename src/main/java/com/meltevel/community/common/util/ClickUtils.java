package com.meltevel.community.common.util;

import android.view.View;

/**
 * Click look of views; the same pressed effect as ViewUtils.
 */
public class ClickUtils {

    public static void applyPressedEffect(View... views) {
        ViewUtils.applyPressedEffect(views);
    }
}
