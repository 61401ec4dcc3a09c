/*
 * Describes one visitor reservation: an id, a punit id, the visitor's name and mobile, type text,
 * head count, plate, unit name, info, a time and a creation date as longs, an int state with its
 * display text, a note and a face image. It is Serializable, and every field type here is
 * serializable.
 */
package com.eltenor.owner.bean.visitor;

import java.io.Serializable;

public class VisitorReservation implements Serializable {

    private int id;
    /**
     * This is a boxed Long that may be null; compare punit ids with equals rather than ==.
     */
    private Long punitId;
    private String name;
    private String mobile;
    /**
     * type is free text here, unlike the int vtId in VisitorRecord.
     */
    private String type;
    /**
     * A primitive int with no range check.
     */
    private int peopleNum;
    private String plateNum;
    private String unitName;
    private String info;
    /**
     * time and createDate default to 0 when unset. Their unit is not fixed here, and nothing
     * checks their order.
     */
    private long time;
    private long createDate;
    /**
     * state and stateStr are set separately and nothing here derives the text from the number, so
     * the two can disagree if only one is updated.
     */
    private int state;
    private String stateStr;
    private String note;
    private String faceImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }
}
