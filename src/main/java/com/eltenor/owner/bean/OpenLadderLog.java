/*
 * Collects the fields of one log entry about an open attempt: app and phone details, the punitId,
 * bleMac and bluePower, and the status, time and type of the open. Each value sits in its own
 * field with a plain getter and setter, and nothing is checked or converted.
 */
package com.eltenor.owner.bean;

public class OpenLadderLog {

    private String appVer;
    private String mobile;
    /**
     * punitId is a boxed Long and is null until set, unlike the primitive fields below, which
     * default to 0. Code that unboxes it must check for null first.
     */
    private Long punitId;
    private String bleMac;
    private int bluePower;
    /**
     * openStatus, openType and deviceType are bare ints with no named constants here. This class
     * gives no meaning to their values.
     */
    private int openStatus;
    /**
     * openTime is a primitive long. No unit or clock is applied in this class, so the writer
     * decides what it counts.
     */
    private long openTime;
    private int openType;
    private int deviceType;
    private String phoneModel;
    private String phoneSysModel;
    private String phoneSysVer;

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public int getBluePower() {
        return bluePower;
    }

    public void setBluePower(int bluePower) {
        this.bluePower = bluePower;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getPhoneSysModel() {
        return phoneSysModel;
    }

    public void setPhoneSysModel(String phoneSysModel) {
        this.phoneSysModel = phoneSysModel;
    }

    public String getPhoneSysVer() {
        return phoneSysVer;
    }

    public void setPhoneSysVer(String phoneSysVer) {
        this.phoneSysVer = phoneSysVer;
    }
}
