/*
 * Shows a label and, on each tap, toggles playback of voiceUrl through AudioPlayer. The idle label
 * comes back when playback completes or is stopped, and detaching from the window stops playback.
 */
package com.eltenor.owner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.eltenor.owner.util.audio.AudioPlayer;

/**
 * A voice message: tapping plays it, tapping again while it plays stops it.
 */
public class VoicePlayView extends AppCompatTextView {

    private String voiceUrl;

    public VoicePlayView(Context context) {
        this(context, null);
    }

    public VoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("点击播放语音");
        setOnClickListener(v -> {
            // With no URL set, taps do nothing and the label stays as it is.
            if (voiceUrl == null) {
                return;
            }
            // The check asks AudioPlayer as a whole whether it is playing, not whether this view's
            // URL is the one playing.
            if (AudioPlayer.isPlaying()) {
                AudioPlayer.stop();
                setText("点击播放语音");
            } else {
                setText("播放中…");
                AudioPlayer.play(voiceUrl, mp -> setText("点击播放语音"));
            }
        });
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (AudioPlayer.isPlaying()) {
            AudioPlayer.stop();
        }
        super.onDetachedFromWindow();
    }
}
