/*
 * Stand-in for the RongCloud SDK (cn.rongcloud.sdk, RongCloud repository only, not served here).
 * Only the members the app calls; no network, no native code.
 */
package cn.rongcloud.rtc.base;

/** Error of an RTC call. */
public class RTCErrorCode {

    private final int value;
    public RTCErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
