/*
 * Task that pauses the controller's player if it is playing, releases it, and then reports
 * playback finished to the controller reached through the given timer.
 */
package com.eltenor.owner.video.playback;

import com.meltevel.community.init.task.Task;

class PlaybackStopTask implements Task {

    final PlaybackTimer timer;

    /**
     * Instantiates a new Playback stop task.
     *
     * @param timer the timer
     */
    PlaybackStopTask(PlaybackTimer timer) {
        this.timer = timer;
    }

    @Override
    public void execute() {
        if (timer.controller.player != null) {
            if (timer.controller.player.isPlaying()) {
                timer.controller.player.pause();
            }
            timer.controller.player.release();
        }
        // Runs whether or not a player exists, so the controller is told playback finished on each
        // execute.
        timer.controller.onPlaybackFinished();
    }
}
