/*
 * Stand-in for the RongCloud SDK (cn.rongcloud.sdk, RongCloud repository only, not served here).
 * Only the members the app calls; no network, no native code.
 */
package cn.rongcloud.rtc.api.stream;

/** The local microphone stream; here only its mute state is kept. */
public class RCRTCMicOutputStream {

    private boolean microphoneDisabled;

    public void setMicrophoneDisable(boolean disable) {
        this.microphoneDisabled = disable;
    }
}
