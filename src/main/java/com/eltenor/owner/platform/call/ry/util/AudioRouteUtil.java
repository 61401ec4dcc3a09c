package com.eltenor.owner.platform.call.ry.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

/**
 * Where call audio goes: speaker, earpiece, wired or Bluetooth headset.
 */
public class AudioRouteUtil {

    /**
     * Headset plug events are always watched.
     */
    public static boolean isHeadsetMonitorEnabled() {
        return true;
    }

    public static boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            return adapter != null && adapter.isEnabled()
                    && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean isBluetoothA2dpOn(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isBluetoothA2dpOn();
    }

    /**
     * The route can be changed only while the audio manager is there to change it.
     */
    public static boolean canSwitchAudioRoute(Context context) {
        return context.getSystemService(Context.AUDIO_SERVICE) != null;
    }

    /**
     * Back to normal mode with speaker and Bluetooth SCO off.
     */
    public static void resetAudioRoute(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        if (audioManager.isBluetoothScoOn()) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }
}
