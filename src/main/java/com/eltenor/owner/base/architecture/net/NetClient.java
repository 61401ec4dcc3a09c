/*
 * A thin singleton that passes a path, a ready-made JSON body and a legacy ResponseCallback
 * unchanged to FileUploader.postData; the caller must build the JSON itself, for example with
 * BaseApi.buildParams.
 */
package com.eltenor.owner.base.architecture.net;

import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.upload.FileUploader;

/**
 * Posts a JSON request to a path through FileUploader.postData.
 */
public class NetClient {

    private static final NetClient instance = new NetClient();

    public static NetClient getInstance() {
        return instance;
    }

    public void request(String path, String json, ResponseCallback callback) {
        FileUploader.getInstance().postData(path, json, callback);
    }
}
