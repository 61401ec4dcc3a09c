/*
 * Record of one submitted item: an id, a business name and sub-name, the current state, a submit
 * date and a waitPay int. currentState and submitDate are strings, so any ordering by date or
 * state must parse them first.
 */
package com.eltenor.owner.bean;

public class CmpRepRecordeBean {

    private String id;
    private String busiName;
    private String busiSubName;
    private String currentState;
    private String submitDate;
    /**
     * A primitive int, so an unset record reads 0 here.
     */
    private int waitPay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusiName() {
        return busiName;
    }

    public void setBusiName(String busiName) {
        this.busiName = busiName;
    }

    public String getBusiSubName() {
        return busiSubName;
    }

    public void setBusiSubName(String busiSubName) {
        this.busiSubName = busiSubName;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public int getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }
}
