package com.meltevel.call.rtc2.listener;

import cn.rongcloud.rtc.base.RTCErrorCode;

/**
 * Events for the call screen.
 */
public interface CallEventListener {
    void onCallConnected();

    /**
     * Once a second while connected, with the seconds since the call connected.
     */
    void onCallTimeTick(long second);

    void onCallEnded(boolean endedLocally);

    void onCallError(RTCErrorCode errorCode, String reason);
}
