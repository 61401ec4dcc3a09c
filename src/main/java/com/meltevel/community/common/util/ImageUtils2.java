/*
 * Scales photos down with a power-of-two sample size and rewrites them as JPEG in the cache folder
 * "compress" on a background executor, then reports on the main thread. The result list always has
 * one entry per input, in order: the new file, or the original when decoding or writing fails.
 * decodeScaled and writeJpeg are also used by ImageCompressor.
 */
package com.meltevel.community.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shrinks photos for upload: at most MAX_SIDE px on the long side, JPEG quality 80, written to
 * the cache folder "compress". The work runs off the main thread; the callback runs on it.
 * A file that cannot be decoded is passed on unchanged.
 */
public class ImageUtils2 {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static void compress(Context context, File file, CompressCallback callback) {
        // A single file goes through the list path, so the callback still gets a list.
        compress(context, Collections.singletonList(file), callback);
    }

    public static void compress(final Context context, final List<File> files, final CompressCallback callback) {
        // Uses the application context so the background task holds no activity.
        final Context app = context.getApplicationContext();
        ThreadUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final List<File> result = new ArrayList<>();
                File dir = getCacheDir(app);
                for (File file : files) {
                    Bitmap bitmap = decodeScaled(file.getAbsolutePath(), MAX_SIDE);
                    if (bitmap == null) {
                        // An undecodable file is passed on as it is, so the callback never reports
                        // a failure.
                        result.add(file);
                        continue;
                    }
                    // result.size() is the position of this file, which keeps names distinct
                    // within the same millisecond.
                    File out = new File(dir, System.currentTimeMillis() + "_" + result.size() + ".jpg");
                    result.add(writeJpeg(bitmap, out, QUALITY) ? out : file);
                    bitmap.recycle();
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
            }
        });
    }

    /**
     * Removes all compressed outputs, including ones already handed to a callback.
     */
    public static void clearCache(Context context) {
        FileUtils.deleteFile(new File(context.getCacheDir(), "compress"));
    }

    private static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        return dir;
    }

    /**
     * Decodes the file with the power-of-two sample size that keeps the long side near maxSide.
     */
    static Bitmap decodeScaled(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If the bounds cannot be read, BitmapFactory sets the sizes to -1, the loop below does
        // not run and the final decode returns null.
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Ceiling division counts a partial pixel as a pixel. For a 4000 px long side and maxSide
        // 1280: 4000 and 2000 are too large, so sampleSize ends at 4 and the long side near 1000.
        // A 2600 px side also needs 4 (1300 > 1280), giving about 650.
        while ((longSide + sampleSize - 1) / sampleSize > maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    static boolean writeJpeg(Bitmap bitmap, File out, int quality) {
        try (OutputStream os = new FileOutputStream(out)) {
            // The result is whatever compress reports; the stream is closed either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } catch (IOException e) {
            // A failed open or write is logged and reported as false.
            LogUtils.logException(e);
            return false;
        }
    }

    public interface CompressCallback {
        void onSuccess(List<File> files);
    }
}
