/*
 * Fetches one page of live video streams for a punit. getVideoLiveList puts punitId and page in a
 * map, serialises it with the inherited buildParams and posts it through FileUploader as
 * getVideoLiveList. The reply is delivered to the callback.
 */
package com.eltenor.owner.request;

import com.eltenor.owner.base.architecture.base.BaseApi;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 小区视频直播
 */
public class VideoLiveApi extends BaseApi {
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static VideoLiveApi instance;

    public static VideoLiveApi getInstance() {
        if (instance == null) {
            synchronized (VideoLiveApi.class) {
                if (instance == null) {
                    instance = new VideoLiveApi();
                }
            }
        }
        return instance;
    }

    public void getVideoLiveList(Long punitId, Long ruid, int page, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("page", page);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getVideoLiveList", data, callback);
    }

}
