package com.meltevel.call.rtc2.bean;

/**
 * The caller side of a door-station call: where it rings from and which device calls.
 */
public class RTCCallInfo {

    private String punitId;
    private String punitName;
    private String unitName;
    private String channelId;
    private String remoteUserId;
    private String deviceSn;
    /**
     * 0 or 1 tells the kind of door station; null when the caller did not send it.
     */
    private Integer deviceType;

    public String getPunitId() {
        return punitId;
    }

    public void setPunitId(String punitId) {
        this.punitId = punitId;
    }

    public String getPunitName() {
        return punitName;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getRemoteUserId() {
        return remoteUserId;
    }

    public void setRemoteUserId(String remoteUserId) {
        this.remoteUserId = remoteUserId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }
}
