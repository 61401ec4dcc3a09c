/*
 * Face check record holding ids, an image reference, picture and check states with their texts,
 * place names, and creation and check times. It is mapped from JSON and carried between components
 * as an Android Parcelable. Four fields take different JSON keys through matching Gson and
 * fastjson annotations, so both libraries map the same names. The parcel format is one fixed
 * sequence of sixteen values, and writeToParcel, the Parcel constructor and readFromParcel must
 * all follow it in the same order. toString prints JSON-like text keyed by the Java field names,
 * not by the annotated keys.
 */
package com.eltenor.owner.bean.facecheck;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class FaceCheckRecord implements Parcelable {
    /**
     * Numbers are boxed and may be null; the parcel code uses writeValue and readValue for them,
     * so a null survives a round trip.
     */
    private Long id;
    private Long punitId;
    private Long peopleId;
    private String faceImg;
    private Integer picState;
    private String picStateText;
    private Integer state;
    private String stateText;
    /**
     * Read and written as the JSON key "unitName" by both Gson and fastjson; the two annotations
     * must name the same key to keep the libraries in step.
     */
    @SerializedName(value = "unitName")
    @JSONField(name = "unitName")
    private String punitName;
    /**
     * JSON key "roomName" in both libraries.
     */
    @SerializedName(value = "roomName")
    @JSONField(name = "roomName")
    private String houseInfo;//房间信息
    private String buName;
    private String bueName;
    private String burName;
    /**
     * JSON key "createDate" in both libraries; parceled with writeValue, so a null time is kept.
     */
    @SerializedName(value = "createDate")
    @JSONField(name = "createDate")
    private Long createTime;
    /**
     * JSON key "checkDate" in both libraries.
     */
    @SerializedName(value = "checkDate")
    @JSONField(name = "checkDate")
    private Long checkTime;
    private String checkRemark;

    public String getBuName() {
        return buName;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public String getBueName() {
        return bueName;
    }

    public void setBueName(String bueName) {
        this.bueName = bueName;
    }

    public String getBurName() {
        return burName;
    }

    public void setBurName(String burName) {
        this.burName = burName;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public Long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(Long peopleId) {
        this.peopleId = peopleId;
    }

    public Integer getPicState() {
        return picState;
    }

    /**
     * True only when picState is 1. The null check comes first because comparing a null Integer
     * with == 1 unboxes it and throws NullPointerException.
     */
    public boolean isFaceCorrect(){
        return picState != null && picState == 1;
    }
    public void setPicState(Integer picState) {
        this.picState = picState;
    }

    public String getPicStateText() {
        return picStateText;
    }

    public void setPicStateText(String picStateText) {
        this.picStateText = picStateText;
    }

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

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    /**
     * Overwrites every field of an existing instance from the parcel, in exactly the order of the
     * Parcel constructor and writeToParcel. A field added to any one of the three must be added to
     * all of them at the same position.
     */
    public void readFromParcel(Parcel in) {
        // readValue returns the boxed value written by writeValue, or null if null was written, so
        // the cast needs no null check.
        this.id = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.punitId = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.peopleId = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.faceImg = in.readString();
        this.picState = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this.picStateText = in.readString();
        this.state = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this.stateText = in.readString();
        this.punitName = in.readString();
        this.houseInfo = in.readString();
        this.buName = in.readString();
        this.bueName = in.readString();
        this.burName = in.readString();
        this.createTime = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.checkTime = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.checkRemark = in.readString();
    }


    @Override
    public String toString() {
        // Builds JSON-like text by hand, inserting values with no escaping. Strings are wrapped in
        // quotes, so a null string prints as "null" in quotes, while numbers and null numbers
        // print bare, e.g. {"id":5,...,"faceImg":"null",...}.
        return "{" +
                "\"id\":" + id +
                ",\"punitId\":" + punitId +
                ",\"peopleId\":" + peopleId +
                ",\"faceImg\":" + "\"" + faceImg + "\"" +
                ",\"picState\":" + picState +
                ",\"picStateText\":" + "\"" + picStateText + "\"" +
                ",\"state\":" + state +
                ",\"stateText\":" + "\"" + stateText + "\"" +
                ",\"punitName\":" + "\"" + punitName + "\"" +
                ",\"houseInfo\":" + "\"" + houseInfo + "\"" +
                ",\"buName\":" + "\"" + buName + "\"" +
                ",\"bueName\":" + "\"" + bueName + "\"" +
                ",\"burName\":" + "\"" + burName + "\"" +
                ",\"createTime\":" + createTime +
                ",\"checkTime\":" + checkTime +
                ",\"checkRemark\":" + "\"" + checkRemark + "\"" +
                '}';
    }

    /**
     * No-argument constructor leaving every field null; the state getters then return null and
     * isFaceCorrect returns false.
     */
    public FaceCheckRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel format: id, punitId, peopleId, faceImg, picState,
        // picStateText, state, stateText, punitName, houseInfo, buName, bueName, burName,
        // createTime, checkTime, checkRemark.
        dest.writeValue(this.id);
        dest.writeValue(this.punitId);
        dest.writeValue(this.peopleId);
        dest.writeString(this.faceImg);
        dest.writeValue(this.picState);
        dest.writeString(this.picStateText);
        dest.writeValue(this.state);
        dest.writeString(this.stateText);
        dest.writeString(this.punitName);
        dest.writeString(this.houseInfo);
        dest.writeString(this.buName);
        dest.writeString(this.bueName);
        dest.writeString(this.burName);
        dest.writeValue(this.createTime);
        dest.writeValue(this.checkTime);
        dest.writeString(this.checkRemark);
    }

    /**
     * Used by CREATOR; reads the same sixteen values as readFromParcel, in the order writeToParcel
     * sets.
     */
    protected FaceCheckRecord(Parcel in) {
        this.id = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.punitId = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.peopleId = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.faceImg = in.readString();
        this.picState = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this.picStateText = in.readString();
        this.state = (java.lang.Integer) in.readValue(java.lang.Integer.class.getClassLoader());
        this.stateText = in.readString();
        this.punitName = in.readString();
        this.houseInfo = in.readString();
        this.buName = in.readString();
        this.bueName = in.readString();
        this.burName = in.readString();
        this.createTime = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.checkTime = (java.lang.Long) in.readValue(java.lang.Long.class.getClassLoader());
        this.checkRemark = in.readString();
    }

    public static final Creator<FaceCheckRecord> CREATOR = new Creator<FaceCheckRecord>() {
        @Override
        public FaceCheckRecord createFromParcel(Parcel source) {
            return new FaceCheckRecord(source);
        }

        @Override
        public FaceCheckRecord[] newArray(int size) {
            return new FaceCheckRecord[size];
        }
    };
}
