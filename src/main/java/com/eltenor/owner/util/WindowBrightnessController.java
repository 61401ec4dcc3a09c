package com.eltenor.owner.util;

import android.view.Window;

import com.eltenor.owner.dialog.BrightnessController;

/**
 * Raises a window's brightness for a while (e.g. to show a code) and puts it back.
 */
public class WindowBrightnessController extends BrightnessController {

    public WindowBrightnessController(Window window) {
        super(window);
    }

    /**
     * @param brightness 0..255
     */
    public void doEnhance(int brightness) {
        applyBrightness(brightness);
    }

    public void restore() {
        restoreBrightness();
    }
}
