/*
 * Stand-in for Huawei Scan Kit (com.huawei.hms:scan, Huawei repository only, not served here).
 * Only the members the app calls. There is no camera here: the picture file named by the system
 * property "hms.scan.picture" stands in for the camera's view. Once the view is resumed, ZXing
 * (com.google.zxing:core, served) decodes it, and a code found is reported once, as the camera
 * would after its first frames; no file or no code reports nothing. The torch state is only
 * remembered.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/** Camera preview that decodes codes; the host forwards its lifecycle calls. */
public class RemoteView extends FrameLayout {

    private OnResultCallback onResultCallback;
    private OnLightVisibleCallBack onLightVisibleCallback;
    private boolean lightOn;
    private boolean scanned;

    /** The system property naming the picture the camera sees. */
    public static final String PICTURE_PROPERTY = "hms.scan.picture";
    private static final long FRAME_DELAY_MILLIS = 300;

    private RemoteView(Activity activity) {
        super(activity);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.onResultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        this.onLightVisibleCallback = callback;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        if (!scanned) {
            postDelayed(this::scan, FRAME_DELAY_MILLIS);
        }
    }

    private void scan() {
        String path = System.getProperty(PICTURE_PROPERTY);
        Bitmap picture = null;
        if (path != null) {
            try (InputStream in = new FileInputStream(path)) {
                picture = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                picture = null;
            }
        }
        if (picture == null || onResultCallback == null || scanned) {
            return;
        }
        String text = decode(picture);
        if (text != null) {
            scanned = true;
            onResultCallback.onResult(new HmsScan[]{new HmsScan(text)});
        }
    }

    /** The text of the code in the picture, or null when there is none. */
    private static String decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.CHARACTER_SET, "UTF-8"));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        onResultCallback = null;
        onLightVisibleCallback = null;
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** Kept for the API: there is no decoder to limit. */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        /** Kept for the API: there is no decoder to limit. */
        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
