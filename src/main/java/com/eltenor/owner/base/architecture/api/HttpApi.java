package com.eltenor.owner.base.architecture.api;

import com.eltenor.owner.base.architecture.base.BaseApi;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.upload.FileUploader;

import java.util.HashMap;
import java.util.Map;

/**
 * Member application, people attribute and read-mark requests. Each posts its params through
 * FileUploader and hands the raw reply to the callback, which may be null.
 */
public class HttpApi extends BaseApi {

    private static final HttpApi instance = new HttpApi();

    public static HttpApi getInstance() {
        return instance;
    }

    public static HttpApi create() {
        return new HttpApi();
    }

    // Every caller passes the community and the application's id.
    public void getMemberApply(Long punitId, int id, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("id", id);
        FileUploader.getInstance().postData("getMemberApply", buildParams(params), callback);
    }

    public void getPeopleAttrList(Long punitId, PeopleAttrType type, ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("type", type.getVal());
        FileUploader.getInstance().postData("getPeopleAttrTypeList", buildParams(params), callback);
    }

    /** Marks item id of the given type as read; the server knows the user (ruid) by the token. */
    public void setReadStatus(Long ruid, Long punitId, int type, int id,
                              ResponseCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("punitId", punitId);
        params.put("type", type);
        params.put("id", id);
        FileUploader.getInstance().postData("setReadStatus", buildParams(params), callback);
    }
}
