package com.meltevel.community.common.weiget.audiorecord;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.meltevel.community.common.util.LogUtils;

import java.io.File;
import java.io.IOException;

/**
 * Hold-to-talk recorder. handleTouch records while the finger is down on the button (at most the
 * max duration) and reports the file; this view itself is the "recording" panel that shows the
 * seconds so far.
 */
public class AudioRecorderView extends AppCompatTextView {

    private static final String TAG = "AudioRecorderView";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String cacheDir;
    private int maxDuration = 60;
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private AudioRecordListener listener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            int seconds = getElapsedSeconds();
            setText("正在录音 " + seconds + "\"\n松开结束");
            if (seconds >= maxDuration) {
                stopRecording();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public AudioRecorderView(Context context) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        setBackground(background);
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * @param seconds recording stops by itself after this long
     */
    public void setMaxDuration(int seconds) {
        this.maxDuration = seconds;
    }

    private int getElapsedSeconds() {
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    /**
     * Down starts recording, up or cancel ends it.
     *
     * @return true, the touch is used here
     */
    public boolean handleTouch(View v, MotionEvent event, AudioRecordListener listener) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.listener = listener;
                startRecording();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecording();
                break;
            default:
                break;
        }
        return true;
    }

    private void startRecording() {
        if (recorder != null) {
            return;
        }
        File file = new File(cacheDir, "record_" + System.currentTimeMillis() + ".aac");
        filePath = file.getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            LogUtils.error(TAG, "start recording failed: " + e.getMessage());
            recorder.release();
            recorder = null;
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        handler.post(ticker);
        if (listener != null) {
            listener.onRecordStateChanged(true);
        }
    }

    /**
     * A recording under one second is dropped.
     */
    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(ticker);
        int duration = getElapsedSeconds();
        boolean saved = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded yet.
            saved = false;
        }
        recorder.release();
        recorder = null;
        if (listener != null) {
            listener.onRecordStateChanged(false);
            if (saved && duration >= 1) {
                listener.onRecordFinished(filePath, Math.min(duration, maxDuration));
            } else {
                new File(filePath).delete();
            }
        }
    }

    public interface AudioRecordListener {
        void onRecordFinished(String path, int duration);

        void onRecordStateChanged(boolean isRecording);
    }
}
