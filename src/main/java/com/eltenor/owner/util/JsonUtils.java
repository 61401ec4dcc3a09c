/*
 * Parses JSON text into an instance of a given class with one shared Gson.
 */
package com.eltenor.owner.util;

import com.google.gson.Gson;

/**
 * JSON to object with Gson.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
