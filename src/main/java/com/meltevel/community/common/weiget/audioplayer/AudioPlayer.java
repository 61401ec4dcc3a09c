package com.meltevel.community.common.weiget.audioplayer;

/**
 * Play state of one recording in a form: whether it may be played and whether it is playing.
 */
public class AudioPlayer {

    private boolean enabled;
    private boolean playing;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
