/*
 * On a background executor it decodes each photo scaled down with ImageUtils2, copies it into a
 * mutable bitmap, draws the logo at the bottom-right and writes a JPEG into the cache folder
 * "watermark". The listener hears once on the main thread: onSuccess with the outputs in input
 * order, or onFailure as soon as one photo fails, after which the rest are skipped. Outputs stay
 * in the cache until clearTempFiles runs.
 */
package com.meltevel.community.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks photos like ImageUtils2 and draws the logo into the bottom-right corner (a fifth of the
 * photo width). Output goes to the cache folder "watermark". Runs off the main thread; the listener
 * runs on it.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;
    private final int logoResId;
    private final CompressListener listener;

    public ImageCompressor(Context context, int logoResId, CompressListener listener) {
        // Holds the application context so a running task does not keep the caller's activity.
        this.context = context.getApplicationContext();
        this.logoResId = logoResId;
        this.listener = listener;
    }

    public void compress(final List<File> files) {
        ThreadUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<File> result = new ArrayList<>();
                // Decoded once per compress call; if it fails to decode, photos are still written,
                // just without a logo.
                Bitmap logo = BitmapFactory.decodeResource(context.getResources(), logoResId);
                File dir = new File(context.getCacheDir(), "watermark");
                dir.mkdirs();
                for (File file : files) {
                    Bitmap bitmap = ImageUtils2.decodeScaled(file.getAbsolutePath(), MAX_SIDE);
                    if (bitmap == null) {
                        // Stops at the first undecodable photo; outputs written earlier are not
                        // reported and remain in the folder.
                        fail();
                        return;
                    }
                    // Decoded bitmaps can be immutable, and a Canvas needs a mutable one, hence
                    // the copy before drawing.
                    Bitmap marked = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    bitmap.recycle();
                    if (logo != null) {
                        drawLogo(marked, logo);
                    }
                    // The index keeps names apart when several photos are written within the same
                    // millisecond.
                    File out = new File(dir, System.currentTimeMillis() + "_" + result.size() + ".jpg");
                    boolean written = ImageUtils2.writeJpeg(marked, out, QUALITY);
                    marked.recycle();
                    if (!written) {
                        fail();
                        return;
                    }
                    result.add(out);
                }
                // onSuccess is only reached when every photo was decoded and written.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(result);
                    }
                });
            }
        });
    }

    private void fail() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onFailure();
            }
        });
    }

    /**
     * For a 1280x960 photo and a 400x100 logo: width 256, height 100*256/400 = 64, margin 32, so
     * the logo lands at (992, 864). The max(1, ...) guards keep sizes positive for tiny images,
     * which createScaledBitmap requires.
     */
    private static void drawLogo(Bitmap target, Bitmap logo) {
        int width = Math.max(1, target.getWidth() / 5);
        int height = Math.max(1, logo.getHeight() * width / Math.max(1, logo.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(logo, width, height, true);
        int margin = target.getWidth() / 40;
        new Canvas(target).drawBitmap(scaled, target.getWidth() - width - margin, target.getHeight() - height - margin, null);
    }

    public static void clearTempFiles(Context context) {
        // Deletes the folder and all outputs in it, including files already handed to onSuccess.
        FileUtils.deleteFile(new File(context.getCacheDir(), "watermark"));
    }

    public interface CompressListener {
        void onSuccess(ArrayList<File> files);

        void onFailure();
    }
}
