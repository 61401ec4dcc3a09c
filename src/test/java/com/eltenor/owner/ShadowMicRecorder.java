package com.eltenor.owner;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Recording stand-in for the microphone, a device a JVM does not have: Robolectric's MediaRecorder
 * writes nothing, so on stop this one writes what the app asked for, an AMR-NB file ("#!AMR\n" and
 * one silent 12.2 kbit/s frame per 20 ms recorded) at the path the app set. Use with
 * {@code @Config(shadows = ShadowMicRecorder.class)}.
 */
@Implements(MediaRecorder.class)
public class ShadowMicRecorder extends ShadowMediaRecorder {

    private String path;
    private long startedAt;

    @Implementation
    @Override
    protected void setOutputFile(String path) {
        this.path = path;
        super.setOutputFile(path);
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.elapsedRealtime();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        long frames = Math.max(1, (SystemClock.elapsedRealtime() - startedAt) / 20);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
            byte[] frame = new byte[32];
            frame[0] = 0x3C; // frame type 7 (12.2 kbit/s), quality bit set; 31 bytes of silence follow
            for (long i = 0; i < frames; i++) out.write(frame);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
