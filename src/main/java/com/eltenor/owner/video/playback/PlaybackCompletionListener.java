package com.eltenor.owner.video.playback;

import android.media.MediaPlayer;

/**
 * Forwards the player's own end of playback to the controller, the same call a stop task makes.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final PlaybackTimer timer;

    /**
     * Instantiates a new Playback completion listener.
     *
     * @param timer the timer
     */
    PlaybackCompletionListener(PlaybackTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        timer.controller.onPlaybackFinished();
    }
}
