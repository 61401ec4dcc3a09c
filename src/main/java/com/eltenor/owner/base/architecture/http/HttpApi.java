package com.eltenor.owner.base.architecture.http;

import com.eltenor.owner.base.architecture.base.BaseApi;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.upload.FileUploader;

import java.util.HashMap;
import java.util.Map;

/**
 * Door channel and household member requests. Each posts its params through FileUploader and hands
 * the raw reply to the callback; the user is known to the server by the token, so ruid is not
 * sent.
 */
public class HttpApi extends BaseApi {

    private static final HttpApi instance = new HttpApi();

    public static HttpApi getInstance() {
        return instance;
    }

    /** Door channels a visitor pass or reservation (targetId of the given type) opens. */
    public void getDoorChannelAuth(Long ruid, Long targetId, String type,
                                   ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("type", type);
        FileUploader.getInstance().postData("getDoorChannelAuth", buildParams(params), callback);
    }

    /** Door channels of one device. */
    public void getDoorChannels(Long ruid, Long eqId, String deviceCn, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("eqId", eqId);
        params.put("deviceCn", deviceCn);
        FileUploader.getInstance().postData("getDoorChannelList", buildParams(params), callback);
    }

    public void getPeopleAttrs(Long punitId, PeopleAttrType attrType, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("type", attrType.getVal());
        FileUploader.getInstance().postData("getPeopleAttrTypeList", buildParams(params), callback);
    }

    public void setPeopleStatus(Long peopleId, int status, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("peopleId", peopleId);
        params.put("status", status);
        FileUploader.getInstance().postData("setPeopleStatus", buildParams(params), callback);
    }

    public void getPeoplePhotos(Long peopleId, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("peopleId", peopleId);
        FileUploader.getInstance().postData("getPeoplePhotos", buildParams(params), callback);
    }
}
