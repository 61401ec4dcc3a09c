/*
 * Records microphone audio to a file in a fixed directory through one shared instance. start
 * creates the directory if needed, points a new MediaRecorder at the file and starts it, then
 * notifies the listener. stop releases the recorder. When stopping fails, filePath is cleared, and
 * VoiceRecorder treats a null path as a cancelled recording. discard stops the recorder and
 * deletes the file.
 */
package com.eltenor.owner.util.audio;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {

    private MediaRecorder recorder;
    public RecordListener listener;
    private boolean recording;
    private String dir;
    private String filePath;

    private static AudioRecorder instance;

    private AudioRecorder(String dir) {
        this.dir = dir;
    }

    /**
     * Double-checked creation of the single instance. The dir argument only matters on the first
     * call, and later calls return the existing recorder unchanged.
     */
    public static AudioRecorder getInstance(String dir) {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder(dir);
                }
            }
        }
        return instance;
    }

    public void discard() {
        stop();
        // A null path, after a failed stop or an earlier discard, means there is no file to
        // delete.
        if (filePath != null) {
            File file = new File(filePath);
            file.delete();
            filePath = null;
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public interface RecordListener {
        void onStarted();
    }

    public void start() {
        try {
            recording = false;
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            String fileName = generateFileName();
            File file = new File(dirFile, fileName);
            // The path is recorded before the recorder starts, so it is set even if prepare or
            // start then throws.
            filePath = file.getAbsolutePath();
            recorder = new MediaRecorder();
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.prepare();
            recorder.start();
            // The listener is notified only after start succeeds. A failure is printed and no
            // callback follows.
            recording = true;
            if (listener != null) {
                listener.onStarted();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        // Stopping twice, or before any start, is a no-op once the recorder has been released.
        if (recorder == null) {
            return;
        }
        try {
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            recorder.stop();
        } catch (IllegalStateException ex) {
            String stackTrace = Log.getStackTraceString(ex) + "123";
            // Clearing the path marks the file as unusable. getFilePath then returns null and the
            // caller cancels.
            filePath = null;
        } catch (RuntimeException ex) {
            String stackTrace = Log.getStackTraceString(ex) + "123";
            filePath = null;
        } catch (Exception ex) {
            String stackTrace = Log.getStackTraceString(ex) + "123";
            filePath = null;
        }
        // The recorder is released whether or not stop succeeded, so it never stays held after a
        // stop call.
        recorder.release();
        recorder = null;
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * The name is constant, so each recording overwrites the previous file in the directory.
     */
    private String generateFileName() {
        return "workSound.wav";
    }
}
