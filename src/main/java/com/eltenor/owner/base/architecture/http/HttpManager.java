/*
 * A singleton that passes a path and a ready JSON body unchanged to FileUploader.postData;
 * StringCallback extends the legacy ResponseCallback, so FileUploader reports the reply through
 * it.
 */
package com.eltenor.owner.base.architecture.http;

import com.eltenor.owner.base.architecture.net.callback.StringCallback;
import com.eltenor.owner.base.architecture.upload.FileUploader;

/**
 * Posts a JSON request to a path through FileUploader.postData.
 */
public class HttpManager {

    private static final HttpManager instance = new HttpManager();

    public static HttpManager getInstance() {
        return instance;
    }

    public void post(String path, String json, StringCallback callback) {
        FileUploader.getInstance().postData(path, json, callback);
    }
}
