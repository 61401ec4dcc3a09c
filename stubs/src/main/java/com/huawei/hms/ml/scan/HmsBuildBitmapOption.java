/*
 * Stand-in for Huawei Scan Kit (com.huawei.hms:scan, Huawei repository only, not served here).
 * Only the members the app calls.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Color;

/** Colours of a generated code bitmap. */
public class HmsBuildBitmapOption {

    public final int bitmapColor;
    public final int bitmapBackgroundColor;

    private HmsBuildBitmapOption(Creator creator) {
        this.bitmapColor = creator.bitmapColor;
        this.bitmapBackgroundColor = creator.bitmapBackgroundColor;
    }

    public static class Creator {
        private int bitmapColor = Color.BLACK;
        private int bitmapBackgroundColor = Color.WHITE;

        public Creator setBitmapColor(int color) {
            this.bitmapColor = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int color) {
            this.bitmapBackgroundColor = color;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
