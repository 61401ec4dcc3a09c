/*
 * Carries one open event as a mutable bean. The caller sets the address, mobile, outcome code and
 * time, while openType and ioType have getters only.
 */
package com.eltenor.owner.platform.door.bean;

/**
 * One open record for uploadOpenLog. openTime is in seconds; openType and ioType stay 0 unless
 * set.
 */
public class OpenDoorInfo {

    private String bleMac;
    private String mobile;
    private int openType;
    private int ioType;
    /**
     * Takes the OpenDoorStatus.getVal() codes, for example 1 for Success and 0 for Other. It is
     * left at 0 when never set.
     */
    private int openStatus;
    private long openTime;

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getOpenType() {
        return openType;
    }

    public int getIoType() {
        return ioType;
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
}
