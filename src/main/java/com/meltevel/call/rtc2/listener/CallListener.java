package com.meltevel.call.rtc2.listener;

import com.meltevel.call.rtc2.bean.RTCCallInfo;

/**
 * Session-level call events, for the app-wide handler.
 */
public interface CallListener {
    void onCallOut(RTCCallInfo callInfo);

    void onReceiveCall(RTCCallInfo callInfo, String targetId);

    void onCallEnd(RTCCallInfo callInfo, String reason, boolean endedLocally);
}
