/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif; its native decoder cannot load in a
 * JVM). Only the members the app calls. Decoding uses the platform: ImageDecoder (animated, API 28+)
 * or else BitmapFactory (first frame only).
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.io.IOException;

/** A GIF from a raw or drawable resource; start()/stop() run the animation when there is one. */
public class GifDrawable extends Drawable implements Animatable, Drawable.Callback {

    private final Drawable frames;

    public GifDrawable(Resources res, int id) throws IOException {
        frames = decode(res, id);
        frames.setCallback(this);
    }

    private static Drawable decode(Resources res, int id) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                return ImageDecoder.decodeDrawable(ImageDecoder.createSource(res, id));
            } catch (IOException | RuntimeException e) {
                // fall through to the first frame
            }
        }
        Bitmap first = BitmapFactory.decodeResource(res, id);
        if (first == null) {
            throw new IOException("cannot decode GIF resource 0x" + Integer.toHexString(id));
        }
        return new BitmapDrawable(res, first);
    }

    @Override
    public void start() {
        // If decoding fell back to a BitmapDrawable, which is not Animatable, start and stop do
        // nothing and isRunning gives false, unlike the library, which animates multi-frame GIFs
        // with its own decoder.
        if (frames instanceof Animatable) {
            ((Animatable) frames).start();
        }
    }

    @Override
    public void stop() {
        if (frames instanceof Animatable) {
            ((Animatable) frames).stop();
        }
    }

    @Override
    public boolean isRunning() {
        return frames instanceof Animatable && ((Animatable) frames).isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        frames.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        frames.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return frames.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frames.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        frames.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frames.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
