/*
 * Stand-in for Huawei Scan Kit (com.huawei.hms:scan, Huawei repository only, not served here).
 * Only the members the app calls. Code generation is native in the kit and not available here: it
 * reports failure through WriterException, which every caller handles.
 */
package com.huawei.hms.hmsscankit;

import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsBuildBitmapOption;

public final class ScanUtil {

    private ScanUtil() {
    }

    public static Bitmap buildBitmap(String content, int type, int width, int height,
                                     HmsBuildBitmapOption option) throws WriterException {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            throw new WriterException("Invalid content or size");
        }
        throw new WriterException("Code generation is not supported here (Huawei Scan Kit stand-in)");
    }
}
