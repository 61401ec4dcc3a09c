/*
 * Loads bitmaps from resources or file paths and writes a bitmap to a file, reporting success as a
 * boolean.
 */
package com.meltevel.community.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap loading and saving.
 */
public class ImageUtils {

    public static Bitmap getBitmap(int resId) {
        // Uses the application context, so AppContextUtil.init must have run.
        return BitmapFactory.decodeResource(AppContextUtil.getContext().getResources(), resId);
    }

    public static Bitmap getBitmap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    public static Bitmap loadImage(int resId) {
        return getBitmap(resId);
    }

    /**
     * Writes the bitmap to the file (quality 100), making parent folders as needed.
     *
     * @param recycle recycle the bitmap afterwards
     */
    public static boolean save(Bitmap bitmap, String filePath, Bitmap.CompressFormat format, boolean recycle) {
        // A null or recycled bitmap cannot be compressed, so nothing is written.
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        File file = new File(filePath);
        // createFile also makes the missing parent folders; an existing file is overwritten by the
        // stream below.
        if (!FileUtils.createFile(file)) {
            return false;
        }
        boolean saved = false;
        try (OutputStream os = new FileOutputStream(file)) {
            // Quality 100 is passed for every format; PNG ignores it as a lossless format.
            saved = bitmap.compress(format, 100, os);
        } catch (IOException e) {
            LogUtils.logException(e);
        }
        // Recycles even when writing failed, but not on the early returns above.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return saved;
    }
}
