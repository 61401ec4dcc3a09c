package com.eltenor.owner.video.playback;

/**
 * Times a playback for its controller; the stop task and the completion listener report the end
 * of playback through it.
 */
class PlaybackTimer {

    final PlaybackController controller;

    PlaybackTimer(PlaybackController controller) {
        this.controller = controller;
    }
}
