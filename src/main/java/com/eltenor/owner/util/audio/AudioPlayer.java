/*
 * Plays one audio file at a time through a single shared MediaPlayer kept in static state. play
 * creates the player on first use, or resets it for reuse, then prepares and starts the given path
 * synchronously. stop resets the player for the next play, and release frees it so the next play
 * builds a new one.
 */
package com.eltenor.owner.util.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {

    private static MediaPlayer player;
    private static boolean paused;

    public static boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public static void pause() {
        // Pausing when nothing is playing does nothing and leaves the paused flag unchanged.
        if (player == null || !player.isPlaying())
            return;
        player.pause();
        paused = true;
    }

    public static void play(String path, final MediaPlayer.OnCompletionListener listener) {
        if (player == null) {
            player = new MediaPlayer();
            // Resetting on error returns the player to the idle state so a later play can set a
            // new data source. Returning false also lets MediaPlayer call the completion listener.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    player.reset();
                    return false;
                }
            });
        } else {
            // Reset is required before reusing the player, since setDataSource is only allowed in
            // the idle state.
            player.reset();
        }
        // Failures are printed and swallowed, so callers receive no error and the completion
        // listener may never fire.
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(listener);
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the playback; the player stays ready for the next play.
     */
    public static void stop() {
        if (player != null) {
            player.stop();
            player.reset();
        }
        paused = false;
    }

    public static void release() {
        if (player != null) {
            player.release();
            // Nulling the field makes the next play create and configure a fresh player.
            player = null;
        }
    }

}
