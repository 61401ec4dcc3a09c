package com.eltenor.owner.util;

import org.json.JSONObject;

import java.util.Map;

/**
 * Request parameters as a JSON object.
 */
public class ParamsUtils {

    public static JSONObject toJson(Map<String, ?> params) {
        return new JSONObject(params);
    }
}
