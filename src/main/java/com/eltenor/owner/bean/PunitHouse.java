/*
 * Serializable record of one house, holding the punitId and punitName, buId and burId, address
 * texts, several codes and several flags. Most fields are read and written through plain
 * accessors. houseCodeOpen is the exception: it has only a setter, and callers read it through
 * openHouseCode, which turns the stored int into a boolean.
 */
package com.eltenor.owner.bean;

import java.io.Serializable;

public class PunitHouse implements Serializable {

    private Long punitId;
    private String punitName;
    /**
     * buId is a boxed Long that may be null, while burId is a primitive long that reads 0 when
     * unset. Code that unboxes buId must check for null, whereas burId never is null.
     */
    private Long buId;
    private long burId;
    private String address;
    private String houseInfo;
    private String burCode;
    private String publicCode;
    private String houseCode;
    /**
     * An int rather than a boolean, and its getter returns the raw number, so any test of the
     * value is left to callers.
     */
    private int isCanAddPeople;
    private int type;
    private boolean master;
    private boolean showDoorRecord;
    /**
     * This field is written only by setHouseCodeOpen and read only by openHouseCode.
     */
    private int houseCodeOpen;

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public String getPunitName() {
        return punitName;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public Long getBuId() {
        return buId;
    }

    public void setBuId(Long buId) {
        this.buId = buId;
    }

    public long getBurId() {
        return burId;
    }

    public void setBurId(long burId) {
        this.burId = burId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public String getBurCode() {
        return burCode;
    }

    public void setBurCode(String burCode) {
        this.burCode = burCode;
    }

    public String getPublicCode() {
        return publicCode;
    }

    public void setPublicCode(String publicCode) {
        this.publicCode = publicCode;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public int getIsCanAddPeople() {
        return isCanAddPeople;
    }

    public void setIsCanAddPeople(int isCanAddPeople) {
        this.isCanAddPeople = isCanAddPeople;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public boolean isShowDoorRecord() {
        return showDoorRecord;
    }

    public void setShowDoorRecord(boolean showDoorRecord) {
        this.showDoorRecord = showDoorRecord;
    }

    public void setHouseCodeOpen(int houseCodeOpen) {
        this.houseCodeOpen = houseCodeOpen;
    }

    /**
     * Whether the house password feature is on; 1 means on.
     */
    public boolean openHouseCode() {
        // Only exactly 1 gives true, so 0, 2 and -1 all give false.
        return houseCodeOpen == 1;
    }
}
