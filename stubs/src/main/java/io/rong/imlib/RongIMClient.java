/*
 * Stand-in for the RongCloud SDK (cn.rongcloud.sdk, RongCloud repository only, not served here).
 * Only the members the app calls; no native code.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;

import io.rong.imlib.model.Message;

import static estate.stub.StandInHttp.get;

/**
 * IM client. connect signs in with any non-empty token at once (CONNECTED, the token's user id
 * reported), disconnect signs out (UNCONNECTED). While signed in it fetches what waits for the
 * token at the IM host (owner.im.url, else owner.api.url: the estate server's stand-in plays it;
 * GET /im/poll/TOKEN, a JSON array of {senderUserId, objectName, extra}) and hands each message to
 * the receive listener on the main thread; sendMessage sends one (GET
 * /im/send/TOKEN/TARGET/OBJECTNAME).
 */
public final class RongIMClient {

    private static final String TAG = "RongIMClient";
    private static final long POLL_MILLIS = 300;

    /** Hears the messages received; returns whether it took the message. */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static volatile OnReceiveMessageListener receiveListener;
    private volatile String token;
    private Thread poller;

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED,
            CONNECTING,
            UNCONNECTED
        }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** What connect reports. */
    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(String errorCode);
    }

    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            INSTANCE.status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
            if (callback != null) callback.onError("RC_CONN_TOKEN_INCORRECT");
            return;
        }
        INSTANCE.status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
        INSTANCE.token = token;
        INSTANCE.startPolling();
        if (callback != null) callback.onSuccess(token);
    }

    public void disconnect() {
        status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
        token = null;
    }

    /** Sends a message of this kind to the target user; dropped when signed out. */
    public void sendMessage(String targetId, String objectName) {
        final String signedIn = token;
        if (signedIn == null || host() == null) return;
        new Thread(() -> {
            try {
                get(host() + "/im/send/" + enc(signedIn) + "/" + enc(targetId) + "/" + enc(objectName));
            } catch (Exception e) {
                Log.w(TAG, "send failed: " + e);
            }
        }, "im-send").start();
    }

    private synchronized void startPolling() {
        if (poller != null) return;
        poller = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(POLL_MILLIS);
                    String signedIn = token;
                    if (signedIn == null || host() == null) continue;
                    JSONArray messages = new JSONArray(get(host() + "/im/poll/" + enc(signedIn)));
                    for (int i = 0; i < messages.length(); i++) {
                        JSONObject m = messages.getJSONObject(i);
                        Message message = new Message(m.getString("senderUserId"), m.getString("objectName"), m.optString("extra"));
                        int left = messages.length() - 1 - i;
                        new Handler(Looper.getMainLooper()).post(() -> {
                            OnReceiveMessageListener listener = receiveListener;
                            if (listener != null) listener.onReceived(message, left);
                        });
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    Log.w(TAG, "poll failed: " + e);
                }
            }
        }, "im-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private static String host() {
        return System.getProperty("owner.im.url", System.getProperty("owner.api.url"));
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }
}
