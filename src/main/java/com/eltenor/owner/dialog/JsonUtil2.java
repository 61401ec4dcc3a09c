/*
 * Turns parameter maps into org.json objects for request bodies, and a JSON array string into a
 * list of beans with Gson. All three map methods build the same object.
 */
package com.eltenor.owner.dialog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds JSON request bodies from parameter maps, and reads a JSON array into a bean list.
 */
public class JsonUtil2 {

    /**
     * Wraps the map in an org.json JSONObject, so each key becomes a name in the object.
     */
    public static JSONObject toJson(Map<String, ?> map) {
        return new JSONObject(map);
    }

    public static JSONObject toJsonObject(Map<String, ?> map) {
        return new JSONObject(map);
    }

    public static JSONObject mapToJson(Map<String, ?> map) {
        return new JSONObject(map);
    }

    /**
     * Parses json as an array and converts each element to clazz, keeping the order. An empty
     * array gives an empty list, and input that is not an array makes getAsJsonArray throw.
     */
    public static <T> ArrayList<T> toList(String json, Class<T> clazz) {
        Gson gson = new Gson();
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
