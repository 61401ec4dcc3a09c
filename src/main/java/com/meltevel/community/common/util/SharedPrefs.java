/*
 * Gives one lazily created wrapper around a private preferences file for reading and writing int
 * values.
 */
package com.meltevel.community.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default SharedPreferences file ("shared_prefs").
 */
public class SharedPrefs {

    private static volatile SharedPrefs instance;
    private final SharedPreferences preferences;

    private SharedPrefs(Context context) {
        preferences = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance() {
        // Double-checked locking on the volatile field creates the instance once; the first call
        // needs AppContextUtil to already hold a context.
        if (instance == null) {
            synchronized (SharedPrefs.class) {
                if (instance == null) {
                    instance = new SharedPrefs(AppContextUtil.getContext());
                }
            }
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        preferences.edit().putInt(key, value).apply();
    }
}
