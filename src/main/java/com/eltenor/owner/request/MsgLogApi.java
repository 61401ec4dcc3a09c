/*
 * Handles message-log requests scoped to one punit: fetching a page of logs and marking them read.
 * Both methods fix msgTypeId at 4 in the parameter map, serialise the map with the inherited
 * buildParams and post it through FileUploader. Results are returned through the callback.
 */
package com.eltenor.owner.request;

import com.eltenor.owner.base.architecture.base.BaseApi;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息log相关的接口
 */
public class MsgLogApi extends BaseApi {
    private static MsgLogApi instance;

    /**
     * Lazily creates the single shared instance and rechecks for null inside the class lock.
     */
    public static MsgLogApi getInstance() {
        if (instance == null) {
            synchronized (MsgLogApi.class) {
                if (instance == null) {
                    instance = new MsgLogApi();
                }
            }
        }
        return instance;
    }

    //获取消息列表
    public void getMsgLogByRuid(Long ruid, Long punitId, int page, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("msgTypeId", 4);
        params.put("page", page);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getMsgLogByRuid", data, callback);
    }

    //将消息设为已读状态
    public void updateMsgLogToRead(Long ruid, Long punitId, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        // This uses the same fixed msgTypeId as getMsgLogByRuid, so both calls address the same
        // message type.
        params.put("msgTypeId", 4);
        String data = buildParams(params);
        FileUploader.getInstance().postData("updateMsgLogToRead", data, callback);
    }

}
