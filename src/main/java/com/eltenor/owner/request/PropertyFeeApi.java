/*
 * Sends property-fee requests through one shared instance. Each method puts its parameters into a
 * map, converts it with the inherited toRequestData, and posts it under an endpoint name through
 * FileUploader. The result goes to the caller's ResponseCallback.
 */
package com.eltenor.owner.request;

import com.eltenor.owner.base.architecture.base.BaseApi;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class PropertyFeeApi extends BaseApi {

    private static PropertyFeeApi instance;

    /**
     * Builds the instance lazily on first call. The second null check inside the class lock stops
     * a thread that waited on the lock from constructing another.
     */
    public static PropertyFeeApi getInstance() {
        if (instance == null) {
            synchronized (PropertyFeeApi.class) {
                if (instance == null) {
                    instance = new PropertyFeeApi();
                }
            }
        }
        return instance;
    }

    /**
     * 查询未缴纳的物业费
     *
     * @param callBack
     */
    public void fetchUnpaidFee(Long userId, ResponseCallback callBack) {
        // The map stays empty, so getUnpaidFee receives no parameters from this method.
        Map<String, Object> params = new HashMap<>();
        String requestData = toRequestData(params);
        FileUploader.getInstance().postData("getUnpaidFee", requestData, callBack);
    }

    /**
     * @param punitId
     * @param callBack
     */
    public void fetchJobOpens(Long punitId, ResponseCallback callBack) {
        Map<String, Object> params = new HashMap<>();
        // punitId is put as the Long it arrives as, null included.
        params.put("punitId", punitId);
        String requestData = toRequestData(params);

        FileUploader.getInstance().postData("getJobOpens", requestData, callBack);
    }

}
