package com.meltevel.community.common.weiget.audioplayer;

import android.media.MediaPlayer;

import com.eltenor.owner.util.audio.AudioPlayer;

/**
 * One shared player for recordings (util.audio.AudioPlayer): starting a file stops the one before.
 */
public class AudioPlayerUtils {

    public static void play(String path, MediaPlayer.OnCompletionListener listener) {
        AudioPlayer.play(path, listener);
    }

    public static void stop() {
        AudioPlayer.release();
    }
}
