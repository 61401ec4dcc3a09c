/*
 * Describes one door-opening record. It holds dcName, ready-made text for the open type, the
 * status and the in/out type, the two names name and dname, a card number, a picture URL and a
 * long createDate. The fields ending in Str arrive as display text, so nothing here maps codes to
 * labels.
 */
package com.eltenor.owner.bean.house;

public class HouseOpenDoorRecord {

    private String dcName;
    private String openTypeStr;
    private String name;
    private String dname;
    /**
     * A long with no unit or formatting here. It defaults to 0 when unset, and turning it into a
     * readable date is left to callers.
     */
    private long createDate;
    private String openStatusStr;
    private String ioTypeStr;
    private String cardNo;
    private String picUrl;

    public String getDcName() {
        return dcName;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    public String getOpenTypeStr() {
        return openTypeStr;
    }

    public void setOpenTypeStr(String openTypeStr) {
        this.openTypeStr = openTypeStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getOpenStatusStr() {
        return openStatusStr;
    }

    public void setOpenStatusStr(String openStatusStr) {
        this.openStatusStr = openStatusStr;
    }

    public String getIoTypeStr() {
        return ioTypeStr;
    }

    public void setIoTypeStr(String ioTypeStr) {
        this.ioTypeStr = ioTypeStr;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
