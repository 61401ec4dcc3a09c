package com.meltevel.call.rtc2;

import com.meltevel.call.rtc2.listener.ConnectionListener;

import com.alibaba.fastjson.JSON;
import com.meltevel.call.rtc2.bean.RTCCallInfo;

import io.rong.imlib.RongIMClient;

/**
 * The signalling link that call invites arrive on, signed in with the user's RongCloud token: a
 * door station's invite (DS:CallInvite, the call's details as JSON) starts a session in CallManager.
 */
public class RtcClient {

    private static final RtcClient INSTANCE = new RtcClient();

    private ConnectionListener connectionListener;
    private String token;

    public static RtcClient getInstance() {
        return INSTANCE;
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    /**
     * Signs in with token. Returns whether the IM link reports itself connected.
     */
    public boolean connect(String token) {
        this.token = token;
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            if (!"DS:CallInvite".equals(message.getObjectName())) {
                return false;
            }
            CallManager.getInstance().receiveCall(JSON.parseObject(message.getExtra(), RTCCallInfo.class),
                    message.getSenderUserId());
            return true;
        });
        RongIMClient.connect(token, null);
        boolean connected = RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
        if (connected && connectionListener != null) {
            connectionListener.onConnected();
        }
        return connected;
    }

    public void disconnect() {
        token = null;
        CallManager.getInstance().hangUp();
        RongIMClient.getInstance().disconnect();
        if (connectionListener != null) {
            connectionListener.onDisconnected();
        }
    }

    public String getToken() {
        return token;
    }

    /**
     * True while a call session exists, ringing or connected.
     */
    public boolean isInCall() {
        return CallManager.getInstance().hasSession();
    }
}
