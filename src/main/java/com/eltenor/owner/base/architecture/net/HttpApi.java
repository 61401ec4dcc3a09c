/*
 * Sends the openBrake request for one channel: the shared instance puts punitId and channelId into
 * a map, turns it into JSON with BaseApi.buildParams, and posts it through FileUploader, which
 * reports to the callback.
 */
package com.eltenor.owner.base.architecture.net;

import com.eltenor.owner.base.architecture.base.BaseApi;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.upload.FileUploader;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a barrier (door channel) during an intercom call.
 */
public class HttpApi extends BaseApi {

    private static final HttpApi instance = new HttpApi();

    public static HttpApi getInstance() {
        return instance;
    }

    public void openBrake(Long punitId, String channelId, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("channelId", channelId);
        FileUploader.getInstance().postData("openBrake", buildParams(params), callback);
    }
}
