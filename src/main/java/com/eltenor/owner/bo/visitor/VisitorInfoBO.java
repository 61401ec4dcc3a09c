/*
 * Serializable holder of one visitor's form values: name, mobile, car plate, buId, burId, a
 * visitor type id and an outConfirm flag, each read and written by plain accessors with no
 * validation.
 */
package com.eltenor.owner.bo.visitor;

import java.io.Serializable;

/**
 * Visitor details entered on the visitor form.
 */
public class VisitorInfoBO implements Serializable {

    private String name;
    /**
     * Mobile and car plate are kept as entered strings; nothing here checks their format or
     * whether they are empty.
     */
    private String mobile;
    private String carPlate;
    private String buId;
    private String burId;
    /**
     * Primitive fields default to 0 and false when never set, unlike the String fields, which
     * default to null.
     */
    private int visitorTypeId;
    private boolean outConfirm;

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

    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
    }

    public String getBurId() {
        return burId;
    }

    public void setBurId(String burId) {
        this.burId = burId;
    }

    public int getVisitorTypeId() {
        return visitorTypeId;
    }

    public void setVisitorTypeId(int visitorTypeId) {
        this.visitorTypeId = visitorTypeId;
    }

    public boolean isOutConfirm() {
        return outConfirm;
    }

    public void setOutConfirm(boolean outConfirm) {
        this.outConfirm = outConfirm;
    }
}
