package com.eltenor.owner.base.architecture.base;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * Base of the callback-style request singletons: turns a parameter map into the JSON text they
 * post through FileUploader.
 */
public class BaseApi {

    protected String buildParams(Map<String, ?> params) {
        return JSON.toJSONString(params);
    }

    protected String toRequestData(Map<String, ?> params) {
        return buildParams(params);
    }
}
