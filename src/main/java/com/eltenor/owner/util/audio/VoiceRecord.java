/*
 * Data holder for one voice record, tracking its id, path, length and two playback flags.
 */
package com.eltenor.owner.util.audio;

public class VoiceRecord {


    private String recordId;
    private String path;
    private int seconds;
    private boolean isPlayed;
    private boolean playing;

    public boolean isPlaying() {
        return playing;
    }

    public void setPlayed(boolean played) {
        isPlayed = played;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * A null id or path prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "Record{" +
                "id='" + recordId + '\'' +
                ", path='" + path + '\'' +
                ", second=" + seconds +
                ", isPlayed=" + isPlayed +
                ", isPlaying=" + playing +
                '}';
    }
}
