/*
 * Process-wide singleton that decodes a GIF resource into a GifDrawable, puts it on a given
 * GifImageView, and lets callers start, stop and release it. It holds one drawable at a time, so
 * each showGif replaces the previous one for later start and stop calls. release stops playback
 * and drops the references.
 */
package com.eltenor.owner.platform.door.util;

import com.meltevel.community.common.util.AppContextUtil;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * @description: gif加载工具，主要播放动画
 */
public class GifLoader {

    private static GifLoader instance;

    GifDrawable gifDrawable;
    GifImageView gifView;


    private GifLoader() {
    }

    public static GifLoader getInstance() {
        // Locking on the class ensures only one instance is created even if several threads call
        // this at once.
        synchronized (GifLoader.class) {
            if (GifLoader.instance == null) {
                GifLoader.instance = new GifLoader();
            }
            return GifLoader.instance;
        }
    }

    public void release() {
        stop();
        GifLoader.this.gifDrawable = null;
        GifLoader.this.gifView = null;
    }

    public void showGif(GifImageView gifView, int resId) {
        try {
            // If decoding throws IOException the field is not reassigned, so a following start()
            // acts on whatever drawable was held before.
            GifLoader.this.gifDrawable = new GifDrawable(AppContextUtil.getApp().getResources(), resId);
            gifView.setImageDrawable(GifLoader.this.gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        if (null != this.gifDrawable) {
            this.gifDrawable.start();
        }
    }

    public void stop() {
        if (null != this.gifDrawable) {
            this.gifDrawable.stop();
        }
    }
}
