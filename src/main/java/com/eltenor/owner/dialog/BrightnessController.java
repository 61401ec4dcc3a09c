/*
 * Temporarily overrides a window's brightness, saving the previous value so it can be put back.
 */
package com.eltenor.owner.dialog;

import android.view.Window;

import com.meltevel.community.common.util.BrightnessUtils;

public class BrightnessController {
    private Window window;
    private int brightness;

    public BrightnessController(Window window) {
        this.window = window;
    }

    public void applyBrightness(int value) {
        // The current value is saved on every call, so two calls before a restore save the first
        // override rather than the original brightness.
        brightness = BrightnessUtils.getWindowBrightness(window);
        BrightnessUtils.setWindowBrightness(window, value);
    }

    public void restoreBrightness() {
        BrightnessUtils.setWindowBrightness(window, brightness);
    }
}
