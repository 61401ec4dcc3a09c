/*
 * Serializes one OpenLadderLog with fastjson and posts it to the open-door log endpoint through
 * the shared FileUploader. Success and failure only write to the log, so a failed upload is not
 * retried here.
 */
package com.eltenor.owner.module.ble;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.bean.OpenLadderLog;

/**
 * Sends one lift open record to the server. The result is only logged.
 */
public class LadderLogUploader {

    private static final String TAG = "LadderLogUploader";

    private final Context context;
    private final BleCallback owner;

    public LadderLogUploader(Context context, BleCallback owner) {
        this.context = context;
        this.owner = owner;
    }

    /**
     * Each call sends one record at once; nothing is queued or batched.
     */
    public void upload(OpenLadderLog log) {
        // The callback runs when FileUploader answers, and the caller gets no result back.
        FileUploader.getInstance().postData(ApiEndpoints.PATH_UPLOAD_OPEN_DOOR_LOG, JSON.toJSONString(log), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "upload: " + response);
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "upload failure: " + e.getMessage());
            }
        });
    }
}
