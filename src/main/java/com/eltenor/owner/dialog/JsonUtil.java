/*
 * One shared Gson backs five static entry points that differ only in name. Three take a Class; two
 * take a reflective Type for generic targets such as lists.
 */
package com.eltenor.owner.dialog;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses JSON text into beans with Gson. Malformed text throws Gson's unchecked exception.
 */
public class JsonUtil {

    /**
     * Reused across calls; a Gson instance is thread-safe and caches its type adapters.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJsonWithClass(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * T is inferred from the call site, so a Type that disagrees with the caller's target shows up
     * later as ClassCastException.
     */
    public static <T> T fromJsonWithType(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJsonByType(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
