/*
 * A singleton whose request method hands the path, JSON body and callback straight to
 * FileUploader.postData; the callback is the http.callback alias, which extends the transfer
 * ResponseCallback that FileUploader calls.
 */
package com.eltenor.owner.base.architecture.manager;

import com.eltenor.owner.base.architecture.http.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.upload.FileUploader;

/**
 * Posts a JSON request to a path through FileUploader.postData.
 */
public class HttpManager {

    private static final HttpManager instance = new HttpManager();

    public static HttpManager getInstance() {
        return instance;
    }

    public void request(String path, String json, ResponseCallback callback) {
        FileUploader.getInstance().postData(path, json, callback);
    }
}
