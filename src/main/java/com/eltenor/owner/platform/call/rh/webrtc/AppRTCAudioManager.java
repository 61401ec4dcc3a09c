/*
 * Wraps the system AudioManager for the length of a call. start records the current mode and
 * speaker state, then switches to in-communication mode. selectAudioDevice turns the speakerphone
 * on or off and reports the choice. stop puts back what start recorded and drops the listener, and
 * a device chosen before start is applied again once start has changed the mode.
 */
package com.eltenor.owner.platform.call.rh.webrtc;

import android.content.Context;
import android.media.AudioManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Call audio routing: communication mode while a call runs, and the choice between speaker and
 * earpiece. The previous audio mode and speaker state come back on stop.
 */
public class AppRTCAudioManager {

    public enum AudioDevice {
        SPEAKER_PHONE,
        WIRED_HEADSET,
        EARPIECE,
        BLUETOOTH,
        NONE
    }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedDevice, Set<AudioDevice> availableDevices);
    }

    private final AudioManager audioManager;
    private AudioManagerEvents events;
    private AudioDevice selectedDevice = AudioDevice.NONE;
    private int savedMode = AudioManager.MODE_INVALID;
    private boolean savedSpeakerOn;

    private AppRTCAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(Context context) {
        // The application context keeps the manager from holding on to an activity.
        return new AppRTCAudioManager(context.getApplicationContext());
    }

    public void start(AudioManagerEvents events) {
        this.events = events;
        savedMode = audioManager.getMode();
        savedSpeakerOn = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        // selectedDevice stays NONE until a device is chosen, so start on its own leaves the
        // speaker as it was.
        if (selectedDevice != AudioDevice.NONE) {
            selectAudioDevice(selectedDevice);
        }
    }

    public void selectAudioDevice(AudioDevice device) {
        selectedDevice = device;
        // Any device other than SPEAKER_PHONE, including WIRED_HEADSET and BLUETOOTH, just turns
        // the speakerphone off.
        audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        if (events != null) {
            Set<AudioDevice> available = new HashSet<>();
            available.add(AudioDevice.SPEAKER_PHONE);
            // The reported set always has two entries: the speaker, and either the wired headset
            // or the earpiece.
            available.add(audioManager.isWiredHeadsetOn() ? AudioDevice.WIRED_HEADSET : AudioDevice.EARPIECE);
            events.onAudioDeviceChanged(device, Collections.unmodifiableSet(available));
        }
    }

    public void stop() {
        // MODE_INVALID means start never ran, so the mode is left alone; the speaker is still set
        // to savedSpeakerOn, which is false in that case.
        if (savedMode != AudioManager.MODE_INVALID) {
            audioManager.setMode(savedMode);
        }
        audioManager.setSpeakerphoneOn(savedSpeakerOn);
        events = null;
    }
}
