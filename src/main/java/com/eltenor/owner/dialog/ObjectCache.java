package com.eltenor.owner.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps beans across launches under a string key. Each entry stores the bean's class name and its
 * JSON, so read returns an object of the class that was saved.
 */
public class ObjectCache {

    private static final String NAME = "object_cache";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, Object value) {
        if (value == null) {
            prefs(context).edit().remove(key).apply();
            return;
        }
        prefs(context).edit().putString(key, value.getClass().getName() + "\n" + GSON.toJson(value)).apply();
    }

    public static Object read(Context context, String key) {
        String stored = prefs(context).getString(key, null);
        if (stored == null) {
            return null;
        }
        int split = stored.indexOf('\n');
        try {
            return GSON.fromJson(stored.substring(split + 1), Class.forName(stored.substring(0, split)));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }
}
