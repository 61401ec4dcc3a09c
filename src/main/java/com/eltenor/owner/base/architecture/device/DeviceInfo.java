/*
 * Snapshot of device and app identity. collect builds a new instance from the device id helper,
 * Build.BRAND and the app's version name and code. The setters let callers fill or override the
 * fields.
 */
package com.eltenor.owner.base.architecture.device;

import android.os.Build;

import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.AppVersionUtils;

public class DeviceInfo {

    private String deviceId;
    private String brand;
    /**
     * A plain int, so it reads 0 on an instance made with new and never set.
     */
    private int versionCode;
    private String appVersion;

    /**
     * Each call queries the helpers again and returns a separate object; nothing is cached.
     */
    public static DeviceInfo collect() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceId(AppUtils.getDeviceId());
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setAppVersion(AppVersionUtils.getVersionName());
        deviceInfo.setVersionCode(AppVersionUtils.getVersionCode());
        return deviceInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getBrand() {
        return brand;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
