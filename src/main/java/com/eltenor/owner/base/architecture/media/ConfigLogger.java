/*
 * Keeps app settings in one MMKV store: setup initialises MMKV and opens the store named by id,
 * and every read or write goes through store(). Booleans are kept as booleans, and any other value
 * is kept as its String.valueOf text.
 */
package com.eltenor.owner.base.architecture.media;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/**
 * App settings kept in one MMKV file (its id is given to setup). Values are Strings or Booleans;
 * get returns the type of its default value.
 */
public class ConfigLogger {

    private static MMKV mmkv;

    public static void setup(Application application, String id) {
        MMKV.initialize(application);
        mmkv = MMKV.mmkvWithID(id);
    }

    /**
     * Falls back to the default store when setup has not run, so values written before setup stay
     * there and are not seen through the named store afterwards.
     */
    private static MMKV store() {
        if (mmkv == null) {
            mmkv = MMKV.defaultMMKV();
        }
        return mmkv;
    }

    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            store().putBoolean(key, (Boolean) value);
        } else {
            store().putString(key, value == null ? null : String.valueOf(value));
        }
    }

    public static void putString(String key, String value) {
        store().putString(key, value);
    }

    public static void e(String key, Object value) {
        put(key, value);
    }

    /**
     * For example, put("n", 5) stores "5", so get("n", 0) returns the String "5", not an Integer.
     */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return store().getBoolean(key, (Boolean) defaultValue);
        }
        return store().getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static Object getConfig(String key, Object defaultValue) {
        return get(key, defaultValue);
    }

    public static boolean contains(String key) {
        return store().contains(key);
    }

    public static void remove(String key) {
        store().remove(key);
    }
}
