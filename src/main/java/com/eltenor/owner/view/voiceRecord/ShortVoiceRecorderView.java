/*
 * Records voice while a button is held, driven by handleTouch from that button's touch events. A
 * press starts a MediaRecorder writing AMR-NB audio to a new .amr file under savePath and shows
 * this view; moving the finger above the button swaps in the cancel image and hint, and releasing
 * stops the recording. stopRecording, which is also reached when the recorder hits the maximum
 * length, hides the view and then either reports the file with its length in whole seconds or
 * deletes it.
 */
package com.eltenor.owner.view.voiceRecord;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.eltenor.owner.databinding.LayoutShortVoiceRecordBinding;

import java.io.File;
import java.io.IOException;

/**
 * Press-to-talk recording. Pressing the button records AAC audio into the save path; releasing
 * it ends the recording and reports the file with its length in seconds. Recordings under one
 * second, cancelled touches and touches released above the button are dropped. While recording
 * the view shows the recording image; with the finger moved above the button it shows the cancel
 * image instead.
 */
public class ShortVoiceRecorderView extends FrameLayout {

    public interface RecordListener {
        void onRecordFinished(String filePath, int duration);

        void onRecordingChanged(boolean isRecording);
    }

    private String savePath;
    /**
     * In seconds; the recorder receives it in milliseconds, and the reported length is capped at
     * it.
     */
    private int maxDuration = 60;
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private RecordListener listener;
    private final LayoutShortVoiceRecordBinding binding;

    public ShortVoiceRecorderView(Context context) {
        this(context, null);
    }

    public ShortVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching so addView adds it once; the view stays hidden except during
        // a recording.
        binding = LayoutShortVoiceRecordBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        setVisibility(GONE);
    }

    private void showCancelHint(boolean cancel) {
        binding.recording.setVisibility(cancel ? GONE : VISIBLE);
        binding.moveUp.setVisibility(cancel ? VISIBLE : GONE);
        binding.text.setText(cancel ? "松开手指，取消发送" : "手指上滑，取消发送");
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /**
     * In seconds. Recording stops by itself at this length and is reported.
     */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public boolean handleTouch(View v, MotionEvent event, RecordListener listener) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The listener is set on each press, so an auto-stop at the maximum length reports
                // to the listener from the latest press.
                this.listener = listener;
                v.setPressed(true);
                return startRecording();
            case MotionEvent.ACTION_MOVE:
                // Y is relative to v, so a negative value means the finger is above the button's
                // top edge.
                showCancelHint(event.getY() < 0);
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                stopRecording(event.getY() >= 0);
                return true;
            default:
                v.setPressed(false);
                // Any other action, such as ACTION_CANCEL, discards the recording.
                stopRecording(false);
                return false;
        }
    }

    private boolean startRecording() {
        // savePath must be set before the first press; new File(null) throws.
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        filePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder and output file, then
            // prepare, then start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.setMaxDuration(maxDuration * 1000);
            recorder.setOnInfoListener((mr, what, extra) -> {
                // An auto-stop at the limit keeps the recording, as a release on the button would.
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecording(true);
                }
            });
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the partly set-up recorder is released, and nothing is shown or reported.
            recorder.release();
            recorder = null;
            return false;
        }
        startTime = SystemClock.elapsedRealtime();
        showCancelHint(false);
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRecordingChanged(true);
        }
        return true;
    }

    private void stopRecording(boolean keep) {
        // Makes a second stop a no-op, e.g. the release that follows an auto-stop at the maximum
        // length.
        if (recorder == null) {
            return;
        }
        boolean stopped = true;
        try {
            // stop throws a RuntimeException when no valid audio was captured, as after a very
            // short press; the file is then deleted rather than reported.
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        recorder.release();
        recorder = null;
        setVisibility(GONE);
        // Whole seconds, truncated: 1.8 s gives 1 and is kept, while 0.9 s gives 0 and is dropped.
        int duration = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        if (listener != null) {
            listener.onRecordingChanged(false);
        }
        if (keep && stopped && duration >= 1) {
            if (listener != null) {
                // Capped at maxDuration, e.g. 61 measured seconds with a 60 s limit are reported
                // as 60.
                listener.onRecordFinished(filePath, Math.min(duration, maxDuration));
            }
        } else {
            new File(filePath).delete();
        }
    }
}
