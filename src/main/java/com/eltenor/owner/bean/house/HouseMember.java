/*
 * Holds one member of a house: several ids, names, a mobile number, type and idType codes, some
 * flags and the face-photo fields. Two values are kept as codes and read through helpers.
 * openDoorPush is an int, exposed only through isOpenDoorPush, which is true for 1. picState is a
 * boxed Long that the isFace methods map to states. Each isFace check matches its own value, so at
 * most one of them is true, and a picState such as 2 makes all four false.
 */
package com.eltenor.owner.bean.house;

import java.io.Serializable;

public class HouseMember implements Serializable {

    /**
     * id is a String, while punitId, buId and burId are boxed Longs that stay null when absent.
     */
    private String id;
    private Long punitId;
    private Long buId;
    private Long burId;
    private String pname;
    private String realName;
    private String mobile;
    private String url;
    private int type;
    private String typeStr;
    private int idType;
    private boolean master;
    /**
     * No getter returns the raw int. isOpenDoorPush reads it, so any value other than 1, including
     * the default 0, counts as off.
     */
    private int openDoorPush;
    private boolean defaultCall;
    private String faceImg;
    /**
     * Boxed, so it can be null, and isFaceNoEntry treats null the same as 0.
     */
    private Long picState;
    /**
     * Boxed Integer returned as is. A caller that unboxes it into an int needs a null check first,
     * because unboxing null throws.
     */
    private Integer checkState;
    private boolean imageTempEmpty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public Long getBuId() {
        return buId;
    }

    public void setBuId(Long buId) {
        this.buId = buId;
    }

    public Long getBurId() {
        return burId;
    }

    public void setBurId(Long burId) {
        this.burId = burId;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public void setOpenDoorPush(int openDoorPush) {
        this.openDoorPush = openDoorPush;
    }

    public boolean isDefaultCall() {
        return defaultCall;
    }

    public void setDefaultCall(boolean defaultCall) {
        this.defaultCall = defaultCall;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public Long getPicState() {
        return picState;
    }

    public void setPicState(Long picState) {
        this.picState = picState;
    }

    public Integer getCheckState() {
        return checkState;
    }

    public void setCheckState(Integer checkState) {
        this.checkState = checkState;
    }

    public boolean isImageTempEmpty() {
        return imageTempEmpty;
    }

    public void setImageTempEmpty(boolean imageTempEmpty) {
        this.imageTempEmpty = imageTempEmpty;
    }

    public boolean isOpenDoorPush() {
        return openDoorPush == 1;
    }

    /**
     * No face photo yet: picState is null or 0.
     */
    public boolean isFaceNoEntry() {
        return picState == null || picState == 0L;
    }

    public boolean isFaceSuccess() {
        // The null check comes first because comparing the boxed picState with 1L unboxes it, and
        // unboxing null would throw NullPointerException. isFaceInvalid and isFaceOverdue use the
        // same guard for -1 and -2.
        return picState != null && picState == 1L;
    }

    public boolean isFaceInvalid() {
        return picState != null && picState == -1L;
    }

    public boolean isFaceOverdue() {
        return picState != null && picState == -2L;
    }
}
