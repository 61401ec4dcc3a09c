/*
 * Relays recorded-audio sample callbacks from WebRTC's JavaAudioDeviceModule to every callback
 * held in the callbacks map. The map is filled from outside this class.
 */
package com.eltenor.owner.platform.call.webrtc.audio;

import android.annotation.SuppressLint;

import java.util.HashMap;

import org.webrtc.audio.JavaAudioDeviceModule;

public class SamplesReadyDispatcher implements JavaAudioDeviceModule.SamplesReadyCallback {
    /**
     * A plain HashMap, so iteration order is unspecified and access is not synchronized.
     */
    @SuppressLint("UseSparseArrays")
    protected final HashMap<Integer, JavaAudioDeviceModule.SamplesReadyCallback> callbacks = new HashMap<>();

    @Override
    public void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples audioSamples) {
        // The same AudioSamples object is passed to every registered callback in turn; an empty
        // map drops the samples.
        for (JavaAudioDeviceModule.SamplesReadyCallback callback: callbacks.values()) {
            callback.onWebRtcAudioRecordSamplesReady(audioSamples);
        }
    }
}
