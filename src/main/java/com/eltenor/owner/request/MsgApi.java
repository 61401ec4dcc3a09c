/*
 * Covers the message-centre requests: listing messages page by page, querying the unread count,
 * and marking or deleting messages. Each method builds a fresh map, serialises it with the
 * inherited buildParams and posts it through FileUploader under its action name. The reply is
 * handed to the callback.
 */
package com.eltenor.owner.request;

import com.eltenor.owner.base.architecture.base.BaseApi;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息相关
 */
public class MsgApi extends BaseApi {
    private static MsgApi instance;

    /**
     * The shared instance is created lazily under the class lock on first use and reused
     * afterwards.
     */
    public static MsgApi getInstance() {
        if (instance == null) {
            synchronized (MsgApi.class) {
                if (instance == null) {
                    instance = new MsgApi();
                }
            }
        }
        return instance;
    }

    //获取消息列表
    public void getMsgList(Long ruid, int page, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getMsgList", data, callback);
    }

    //左侧菜单栏-消息标识查询
    public void getUnreadMsgCount(Long ruid, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        // The map stays empty, so the request body is whatever buildParams produces when there are
        // no fields.
        String data = buildParams(params);
        FileUploader.getInstance().postData("getUnreadMsgCount", data, callback);
    }

    //将多条消息设为已读状态
    public void updateMsgLogsToRead(Long ruid, String ids, int isAll, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        // ids is sent as one string exactly as the caller formatted it, and isAll is forwarded
        // unchanged beside it; deleteMsgLogs sends the same pair.
        params.put("ids", ids);
        params.put("isAll", isAll);
        String data = buildParams(params);
        FileUploader.getInstance().postData("updateMsgLogsToRead", data, callback);
    }

    //消息删除
    public void deleteMsgLogs(Long ruid, String ids, int isAll, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        params.put("isAll", isAll);
        String data = buildParams(params);
        FileUploader.getInstance().postData("deleteMsgLogs", data, callback);
    }

}
