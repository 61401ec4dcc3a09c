package com.eltenor.owner.video.playback;

import android.media.MediaPlayer;

/**
 * Owns the player of one playback and learns when it ends.
 */
abstract class PlaybackController {

    MediaPlayer player;

    /**
     * Called once playback has ended, by the player itself or by a stop task.
     */
    abstract void onPlaybackFinished();
}
