/*
 * Stand-in for the RongCloud SDK (cn.rongcloud.sdk, RongCloud repository only, not served here).
 * Only the members the app calls; no network, no native code.
 */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;

/** RTC engine; no media runs here, so only the speaker and microphone states are kept. */
public final class RCRTCEngine {

    private static final RCRTCEngine INSTANCE = new RCRTCEngine();

    private final RCRTCMicOutputStream defaultAudioStream = new RCRTCMicOutputStream();
    private boolean speakerEnabled;

    private RCRTCEngine() {
    }

    public static RCRTCEngine getInstance() {
        return INSTANCE;
    }

    public void enableSpeaker(boolean enable) {
        this.speakerEnabled = enable;
    }

    public RCRTCMicOutputStream getDefaultAudioStream() {
        return defaultAudioStream;
    }
}
