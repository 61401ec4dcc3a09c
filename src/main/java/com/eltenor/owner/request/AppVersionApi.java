/*
 * Reports the device's app version and hardware details to the server. A lazily created shared
 * instance puts the values in a map, turns the map into a request string with the inherited
 * buildParams, and logs that string. It then hands the string to FileUploader under the action
 * name uploadAppVer, and the reply goes to the caller's callback.
 */
package com.eltenor.owner.request;

import android.os.Build;

import com.eltenor.owner.base.architecture.base.BaseApi;
import com.eltenor.owner.base.architecture.device.DeviceInfo;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.meltevel.community.common.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 版本
 */
public class AppVersionApi extends BaseApi {
    private static AppVersionApi instance;

    /**
     * The null check is repeated inside the class lock, so two threads that both see null do not
     * each construct an instance.
     */
    public static AppVersionApi getInstance() {
        if (instance == null) {
            synchronized (AppVersionApi.class) {
                if (instance == null) {
                    instance = new AppVersionApi();
                }
            }
        }
        return instance;
    }

    public void uploadAppVersion(Long ruid, ResponseCallback callback){
        Map<String, Object> params = new HashMap<>();
        params.put("platform", 1);
        // DeviceInfo.collect runs on every upload, while the model and SDK level are read directly
        // from android.os.Build.
        DeviceInfo deviceInfo = DeviceInfo.collect();
        params.put("version", deviceInfo.getAppVersion());
        params.put("brand", deviceInfo.getBrand());
        params.put("model", Build.MODEL);
        params.put("buildSdkVersion", Build.VERSION.SDK_INT);
        String data = buildParams(params);
        LogUtils.log("User-Push", "uploadAppVer data: " + data);
        FileUploader.getInstance().postData("uploadAppVer", data, callback);
    }

}
