/*
 * Connects to one signalling server URI and logs each socket event under the tag below; subclasses
 * override the callbacks to act on messages.
 */
package com.eltenor.owner.platform.call.rh.webrtc;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The signalling socket. Every callback logs; callers override the ones they handle.
 */
public class JWebSocketClient extends WebSocketClient {

    private static final String TAG = "JWebSocketClient";

    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        Log.d(TAG, "onOpen");
    }

    @Override
    public void onMessage(String message) {
        Log.d(TAG, "onMessage: " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // remote is true when the other side started the close.
        Log.d(TAG, "onClose: " + code + " " + reason + " remote=" + remote);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError: " + ex.getMessage());
    }
}
