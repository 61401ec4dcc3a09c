/*
 * Gates each touch on a form input's record button behind a host activity and the RECORD_AUDIO
 * permission, lazily creates the container's shared recorder, and hands the touch to it. When a
 * recording finishes, the file path and duration are stored on the input item and that item's
 * playback row is refreshed. Recording-state changes show or hide the container's record dialog.
 */
package com.meltevel.community.common.weiget.form;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meltevel.community.common.util.LogUtils;
import com.meltevel.community.common.weiget.audiorecord.AudioRecorderView;
import com.meltevel.community.common.weiget.form.item.InputItem;

import java.io.File;

/**
 * Keeps the container, the item and its inflated row so the recorder callbacks write back to the
 * right input item and refresh the right view.
 */
class AudioRecordTouchListener implements View.OnTouchListener {
    final FormContainer container;
    final InputItem item;
    final View itemView;

    AudioRecordTouchListener(FormContainer container, InputItem item, View itemView) {
        this.container = container;
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so no recording can start until setActivity
        // has been called on the container.
        if (container.activity == null) {
            LogUtils.log(FormContainer.TAG, "build()参数里的AppCompat不能为空!!");
            return false;
        }

        // Checked on every touch, so a permission revoked after the first recording still blocks
        // the next one; the denial listener is optional and its boolean result is not read.
        if (ContextCompat.checkSelfPermission(container.getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (container.permissionListener != null) {
                container.permissionListener.onPermissionDenied();
            }
            return false;
        }

        // One recorder is reused by every input row of the container; the record dialog's dismiss
        // callback sets it back to null, so the next touch builds a fresh one with the current
        // cache dir and max duration.
        if (container.audioRecorder == null) {
            container.audioRecorder = new AudioRecorderView(container.getContext());
            container.audioRecorder.setCacheDir(container.getAudioCacheDir(container.getContext()).getAbsolutePath());
            container.audioRecorder.setMaxDuration(container.maxRecordSeconds);
        }

        // Whether the touch is consumed is left entirely to the recorder's handleTouch result.
        return container.audioRecorder.handleTouch(
                v, event, new AudioRecorderView.AudioRecordListener() {
                    @Override
                    public void onRecordFinished(String path, int duration) {
                        item.setHasAudio(true)
                                .setAudioFile(    new File(path))
                                .setAudioDuration(duration);
                        container.refreshAudioPlayback(item, itemView);
                    }
                    @Override
                    public void onRecordStateChanged(boolean isRecording) {
                        if (isRecording) {
                            container.showRecordDialog();
                        } else {
                            container.dismissRecordDialog();
                        }
                    }
                });
    }
}
