/*
 * Runs a time-limited voice recording on the shared AudioRecorder. startRecording asks for the
 * audio and storage permissions and starts the recorder once they are granted. The recorder's
 * onStarted callback resets the elapsed count, calls callback.onStart and starts a countdown. Each
 * tick reports the remaining seconds, and the countdown's end or a manual finishRecording stops
 * the recorder and reports the file and elapsed seconds. cancelRecording discards the file
 * instead.
 */
package com.eltenor.owner.util.audio;

import android.Manifest;
import android.content.Context;
import android.os.CountDownTimer;

import com.eltenor.owner.base.architecture.cache.CacheManager;
import com.eltenor.owner.util.PermissionHelper;

import java.io.File;

public class VoiceRecorder implements AudioRecorder.RecordListener {
    private Context context;
    private AudioRecorder recorder;
    private CountDownTimer timer;
    private RecordCallback callback;
    private long durationSeconds;
    private boolean recording;
    private long elapsedSeconds;
    private PermissionHelper permissions;

    public VoiceRecorder(Context context, long durationSeconds, RecordCallback callback) {
        this.context = context;
        this.durationSeconds = durationSeconds;
        this.callback = callback;
        permissions = new PermissionHelper(context);
        recorder = AudioRecorder.getInstance(CacheManager.getVoiceDir(this.context).toString());
        // The recorder is shared, so the most recently constructed VoiceRecorder replaces any
        // earlier listener.
        recorder.setListener(this);
        // The countdown lasts durationSeconds with one tick per second. Remaining time is reported
        // in whole seconds by integer division, so 12,500 ms left is reported as 12.
        timer = new CountDownTimer(this.durationSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // elapsedSeconds counts ticks since onStarted and is the length passed to
                // onFinish.
                elapsedSeconds++;
                VoiceRecorder.this.callback.onTick(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                finishRecording();
            }
        };
    }

    @Override
    public void onStarted() {
        elapsedSeconds = 0;
        callback.onStart();
        timer.start();
    }

    public interface RecordCallback {
        void onStart();

        void onTick(long second);

        void onFinish(File file, long second);

        void onCancel();
    }

    public void cancelRecording() {
        // The recording flag guards against repeated calls, so cancelling twice sends only one
        // onCancel.
        if (!this.recording) {
            return;
        }
        recording = false;
        recorder.discard();
        timer.cancel();
        callback.onCancel();
    }

    public boolean isRecording() {
        return recording;
    }

    public void finishRecording() {
        // Because of this guard, the countdown's onFinish does nothing after a manual finish or
        // cancel.
        if (!this.recording) {
            return;
        }
        this.recording = false;
        recorder.stop();
        // A null path means the recorder failed to stop cleanly, so the result is reported as a
        // cancel rather than a file.
        if (recorder.getFilePath() == null) {
            timer.cancel();
            callback.onCancel();
            return;
        }
        File file = new File(recorder.getFilePath());
        callback.onFinish(file, elapsedSeconds);
        timer.cancel();
    }

    public void startRecording() {
        permissions.request("", new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(String... grantedPermissions) {
                // The flag is set before start, so the recording counts as active as soon as
                // permission is granted.
                recording = true;
                recorder.start();
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
