/*
 * Requests the car list: fetchCarList runs an empty parameter map through the inherited
 * buildParams and posts it to FileUploader under the action getCarList, with the reply going to
 * the supplied callback.
 */
package com.eltenor.owner.request;

import com.eltenor.owner.base.architecture.base.BaseApi;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;

import java.util.HashMap;

/**
 * 车辆
 */
public class CarListApi extends BaseApi {
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static CarListApi instance;

    public static CarListApi getInstance() {
        if (instance == null) {
            synchronized (CarListApi.class) {
                if (instance == null) {
                    instance = new CarListApi();
                }
            }
        }
        return instance;
    }

    public void fetchCarList(Long punitId, ResponseCallback callback){
        String data = buildParams(new HashMap<>());
        FileUploader.getInstance().postData("getCarList", data, callback);
    }

}
