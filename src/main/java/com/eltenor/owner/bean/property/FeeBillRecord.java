/*
 * Summarises one fee payment record for a list: an id, the business type, payRuName, the charge
 * type, pay type, pay time and state as text, and the total money.
 */
package com.eltenor.owner.bean.property;

public class FeeBillRecord {

    /**
     * This is a boxed Long and may be null. Compare ids with equals, because == on Long compares
     * references outside the cached range of -128 to 127.
     */
    private Long id;
    private String busTypeStr;
    private String payRuName;
    private String chargeTypeStr;
    private String payTypeStr;
    private String payTimeStr;
    private String stateStr;
    /**
     * A nullable total; the other descriptive values arrive as formatted strings and are not
     * parsed here.
     */
    private Double money;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBusTypeStr() {
        return busTypeStr;
    }

    public void setBusTypeStr(String busTypeStr) {
        this.busTypeStr = busTypeStr;
    }

    public String getPayRuName() {
        return payRuName;
    }

    public void setPayRuName(String payRuName) {
        this.payRuName = payRuName;
    }

    public String getChargeTypeStr() {
        return chargeTypeStr;
    }

    public void setChargeTypeStr(String chargeTypeStr) {
        this.chargeTypeStr = chargeTypeStr;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public void setPayTimeStr(String payTimeStr) {
        this.payTimeStr = payTimeStr;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }
}
