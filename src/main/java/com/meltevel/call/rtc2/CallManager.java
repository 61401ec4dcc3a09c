package com.meltevel.call.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.meltevel.call.rtc2.bean.RTCCallInfo;
import com.meltevel.call.rtc2.constant.SendHandleMessageStatus;
import com.meltevel.call.rtc2.listener.CallEventListener;
import com.meltevel.call.rtc2.listener.CallListener;

/**
 * The one call session: an invite makes it INCOMING, accept makes it CONNECTED, and hang-up,
 * reject or busy end it. The app-wide CallListener hears session events; the call screen's
 * CallEventListener hears connect, tick and end. The calling station hears the answer over the IM
 * link (DS:CallAccept, DS:CallReject, DS:CallHangup, DS:CallBusy...).
 */
public class CallManager {

    private static final CallManager INSTANCE = new CallManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CallListener callListener;
    private CallEventListener callEventListener;
    private RTCCallInfo callInfo;
    private RTCCallInfo lastInvite;
    private CallCommon.Status status = CallCommon.Status.IDLE;
    private CallCommon.MediaType mediaType;
    private ViewGroup videoContainer;
    private long connectedSeconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            connectedSeconds++;
            if (callEventListener != null) {
                callEventListener.onCallTimeTick(connectedSeconds);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public static CallManager getInstance() {
        return INSTANCE;
    }

    public void setCallListener(CallListener listener) {
        this.callListener = listener;
    }

    public void setCallEventListener(CallEventListener listener) {
        this.callEventListener = listener;
    }

    /**
     * Where the remote video is shown once the call connects.
     */
    public void setVideoContainer(ViewGroup container) {
        this.videoContainer = container;
    }

    public boolean hasSession() {
        return callInfo != null;
    }

    public CallCommon.Status getStatus() {
        return status;
    }

    public RTCCallInfo getCallInfo() {
        return callInfo;
    }

    /**
     * How the call was accepted; null until then.
     */
    public CallCommon.MediaType getMediaType() {
        return mediaType;
    }

    /**
     * An invite from a door station. It starts an INCOMING session unless one already exists, in
     * which case the listener still hears it and may answer busy.
     */
    public void receiveCall(RTCCallInfo info, String targetId) {
        lastInvite = info;
        if (callInfo == null) {
            callInfo = info;
            status = CallCommon.Status.INCOMING;
        }
        if (callListener != null) {
            callListener.onReceiveCall(info, targetId);
        }
    }

    /**
     * Tells the caller the call screen is up and ringing.
     */
    public void notifyRinging() {
    }

    public void accept(Context context, CallCommon.MediaType mediaType) {
        if (callInfo == null) {
            return;
        }
        this.mediaType = mediaType;
        status = CallCommon.Status.CONNECTED;
        tellStation(callInfo, mediaType == CallCommon.MediaType.AUDIO ? "DS:CallAcceptAudio" : "DS:CallAcceptVideo");
        connectedSeconds = 0;
        if (callEventListener != null) {
            callEventListener.onCallConnected();
        }
        handler.postDelayed(tick, 1000);
    }

    public void reject() {
        endCall("reject", true);
    }

    public void hangUp() {
        endCall("hangup", true);
    }

    public void hangUpDelayed(long delayMillis) {
        handler.postDelayed(this::hangUp, delayMillis);
    }

    /**
     * Answers the latest invite with status, which turns it down. When that invite is the ringing
     * session, the session ends; a call already in progress is left alone.
     */
    public void sendHandleMessage(SendHandleMessageStatus status) {
        RTCCallInfo invite = lastInvite;
        lastInvite = null;
        if (invite != null && invite == callInfo && this.status == CallCommon.Status.INCOMING) {
            endCall(status.name(), true);
        } else if (invite != null) {
            tellStation(invite, "DS:Call" + status.name());
        }
    }

    private void tellStation(RTCCallInfo info, String what) {
        io.rong.imlib.RongIMClient.getInstance().sendMessage(info.getRemoteUserId(), what);
    }

    private void endCall(String reason, boolean endedLocally) {
        handler.removeCallbacksAndMessages(null);
        if (callInfo == null) {
            return;
        }
        RTCCallInfo ended = callInfo;
        tellStation(ended, "DS:Call" + Character.toUpperCase(reason.charAt(0)) + reason.substring(1));
        callInfo = null;
        status = CallCommon.Status.IDLE;
        mediaType = null;
        if (callEventListener != null) {
            callEventListener.onCallEnded(endedLocally);
        }
        if (callListener != null) {
            callListener.onCallEnd(ended, reason, endedLocally);
        }
    }

    /**
     * Drops the call screen's listener and video container.
     */
    public void release() {
        callEventListener = null;
        videoContainer = null;
    }
}
