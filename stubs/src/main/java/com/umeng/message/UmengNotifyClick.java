/*
 * Stand-in for Umeng push (com.umeng.umsdk:push; its native code cannot load in a JVM and the app
 * uses a newer API than the served 6.0.1). Only the members the app calls; no network.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the message of a push notification click from the activity's intent (the JSON text in the
 * "body" extra) and hands it to {@link #onMessage}.
 */
public abstract class UmengNotifyClick {

    public static final String EXTRA_BODY = "body";

    protected abstract void onMessage(UMessage msg);

    public void onCreate(Activity activity, Intent intent) {
        handle(intent);
    }

    public void onNewIntent(Intent intent) {
        handle(intent);
    }

    private void handle(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra(EXTRA_BODY);
        if (body == null || body.isEmpty()) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException e) {
            Log.e("UmengNotifyClick", "bad message: " + body, e);
        }
    }
}
