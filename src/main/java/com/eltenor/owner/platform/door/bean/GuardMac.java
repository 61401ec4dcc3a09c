/*
 * Plain mutable bean: every String field and id stay null until their setter runs, while hobotType
 * starts at 0. Nothing here checks or converts a value, so each one is stored exactly as it is
 * passed in.
 */
package com.eltenor.owner.platform.door.bean;

/**
 * A door device of the current unit, as getDoorChannel returns it and as the guard table stores
 * it. sn is the device's Bluetooth address without colons.
 */
public class GuardMac {

    /**
     * A boxed Long, so null means a record that has no id yet. This class offers a setter for it
     * but no getter.
     */
    private Long id;
    private String buName;
    private String dcn;
    private String dcName;
    private String deviceId;
    private String deviceName;
    private String dname;
    /**
     * Stored as given. The colon-free form described above is not enforced here, so a value that
     * contains colons is kept with them.
     */
    private String sn;
    private String dtype;
    private String yzxUserId;
    /**
     * A primitive int, so a device that was never given this value reads as 0, and that cannot be
     * told apart from an explicit 0.
     */
    private int hobotType;
    private String mun;

    public void setId(Long id) {
        this.id = id;
    }

    public String getBuName() {
        return buName;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public String getDcn() {
        return dcn;
    }

    public void setDcn(String dcn) {
        this.dcn = dcn;
    }

    public String getDcName() {
        return dcName;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDtype() {
        return dtype;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    public String getYzxUserId() {
        return yzxUserId;
    }

    public void setYzxUserId(String yzxUserId) {
        this.yzxUserId = yzxUserId;
    }

    public int getHobotType() {
        return hobotType;
    }

    public void setHobotType(int hobotType) {
        this.hobotType = hobotType;
    }

    public String getMun() {
        return mun;
    }

    public void setMun(String mun) {
        this.mun = mun;
    }
}
