/*
 * Stand-in for Umeng push (com.umeng.umsdk:push; its native code cannot load in a JVM and the app
 * uses a newer API than the served 6.0.1). Only the members the app calls.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.entity.UMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;

import static estate.stub.StandInHttp.get;

/**
 * Push client against a plain push host: the host named by the system property owner.push.url,
 * else owner.api.url (the estate server's stand-in plays the push host). setAlias registers the
 * alias there (GET /push/set/TYPE/ALIAS) and starts polling it (GET /push/poll/TYPE/ALIAS, a JSON
 * array of messages, every 300 ms); each message goes on the main thread to the message handler:
 * display_type "notification" to dealWithNotificationMessage, others to dealWithCustomMessage.
 * deleteAlias unregisters it and stops the polling.
 */
public final class PushAgent {

    private static final String TAG = "PushAgent";
    private static final long POLL_MILLIS = 300;
    private static PushAgent instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private volatile String polled;
    private Thread poller;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Counts the app start for the push statistics; nothing to count here. */
    public void onAppStart() {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        call("set", alias, type, callback, true);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        call("delete", alias, type, callback, false);
    }

    private static String host() {
        return System.getProperty("owner.push.url", System.getProperty("owner.api.url"));
    }

    private static String path(String action, String alias, String type) throws Exception {
        return host() + "/push/" + action + "/" + URLEncoder.encode(type, "UTF-8") + "/" + URLEncoder.encode(alias, "UTF-8");
    }

    private void call(String action, String alias, String type, UPushAliasCallback callback, boolean set) {
        new Thread(() -> {
            boolean ok;
            String message;
            try {
                String reply = get(path(action, alias, type));
                ok = true;
                message = reply;
                synchronized (this) {
                    polled = set ? type + "/" + alias : null;
                    if (set && poller == null) startPolling();
                }
            } catch (Exception e) {
                ok = false;
                message = String.valueOf(e.getMessage());
            }
            final boolean success = ok;
            final String text = message;
            main.post(() -> callback.onMessage(success, text));
        }, "push-alias").start();
    }

    private void startPolling() {
        poller = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(POLL_MILLIS);
                    String alias = polled;
                    if (alias == null || host() == null) continue;
                    String[] parts = alias.split("/", 2);
                    JSONArray messages = new JSONArray(get(path("poll", parts[1], parts[0])));
                    for (int i = 0; i < messages.length(); i++) {
                        deliver(messages.getJSONObject(i));
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    Log.w(TAG, "poll failed: " + e);
                }
            }
        }, "push-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private void deliver(JSONObject json) throws Exception {
        final UMessage msg = new UMessage(json);
        final boolean notification = "notification".equals(json.optString("display_type"));
        main.post(() -> {
            if (notification) {
                messageHandler.dealWithNotificationMessage(context, msg);
            } else {
                messageHandler.dealWithCustomMessage(context, msg);
            }
        });
    }
}
