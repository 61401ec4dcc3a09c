/*
 * Wraps the door-access server calls: listing authorised doors and door channels, asking for a
 * remote door opening, and uploading a record of an opening. Each method fills a fresh parameter
 * map, converts it with the inherited buildParams and posts it through FileUploader under a fixed
 * action name. Results come back only through the caller's callback, because the methods return
 * nothing. No state is kept between calls, so they can be made in any order.
 */
package com.eltenor.owner.request;

import com.eltenor.owner.base.architecture.base.BaseApi;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 门禁相关的接口
 */
public class DoorApi extends BaseApi {
    private static DoorApi instance;

    /**
     * The class lock is taken only while the instance is still null, and the repeated check inside
     * it keeps concurrent first callers from creating two instances.
     */
    public static DoorApi getInstance() {
        if (instance == null) {
            synchronized (DoorApi.class) {
                if (instance == null) {
                    instance = new DoorApi();
                }
            }
        }
        return instance;
    }

    /**
     * 获取 授权门禁列表
     */
    public void getAuthDoor(Long punitId, Long ruid, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        String data = buildParams(params);
        FileUploader.getInstance().postData("getAuthDDoor", data, callback);
    }

    //获取门禁通道
    public void getDoorChannel(Long punitId, Long ruid, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        // isAll is always sent as 1 and sns as an empty string; only punitId changes from call to
        // call.
        params.put("isAll", 1);
        params.put("sns", "");
        String data = buildParams(params);
        FileUploader.getInstance().postData("getDoorChannel", data, callback);
    }

    /**
     * 远程开门
     */
    public void openDoorRemote(Long punitId, String bleMac, String mobile, int seq, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("bleMac", bleMac);
        params.put("mobile", mobile);
        params.put("punitId", punitId);
        // seq is forwarded exactly as the caller passes it; this method neither generates nor
        // increments it.
        params.put("seq", seq);
        String data = buildParams(params);
        FileUploader.getInstance().postData("openDoorRemote", data, callback);
    }

    /**
     * 上传开门记录
     */
    public void uploadOpenLog(String bleMac, String mobile, int openType, int ioType, int openStatus, long openTime, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("bleMac", bleMac);
        params.put("mobile", mobile);
        params.put("openType", openType);
        params.put("ioType", ioType);
        params.put("openStatus", openStatus);
        params.put("openTime", openTime);
        String data = buildParams(params);
        FileUploader.getInstance().postData("uploadOpenLog", data, callback);
    }


}
