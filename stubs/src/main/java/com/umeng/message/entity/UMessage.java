/*
 * Stand-in for Umeng push (com.umeng.umsdk:push; its native code cannot load in a JVM and the app
 * uses a newer API than the served 6.0.1). Only the members the app calls; no network.
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** A pushed message: {"body": {"title", "text", "custom"}, ...}. */
public class UMessage {

    public String title;
    public String text;
    public String custom;

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title", null);
        text = body.optString("text", null);
        custom = body.optString("custom", null);
    }

    /** The message as it came, {"display_type": "notification" or "message", "body": {...}}. */
    public JSONObject getRaw() {
        return raw;
    }
}
