/*
 * One building as an id and name pair; buId is a String here, unlike the Long buId in
 * MemberApplyBean.
 */
package com.eltenor.owner.bean;

public class BuildingBean {

    private String buId;
    private String buName;

    public String getBuId() {
        return buId;
    }

    public void setBuId(String buId) {
        this.buId = buId;
    }

    public String getBuName() {
        return buName;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }
}
