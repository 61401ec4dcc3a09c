/*
 * Describes one prepayment entry: money and payMoney as nullable Doubles, the pay type and pay way
 * as display text, the recharge date as a long, and whether it was paid.
 */
package com.eltenor.owner.bean.property;

public class PrepayRecord {

    private Double money;
    private Double payMoney;
    private String payTypeStr;
    private String payWayStr;
    /**
     * This is a primitive long, so an unset date reads as 0 rather than null; its unit is not
     * fixed here.
     */
    private long rechargeDate;
    /**
     * Defaults to false, so an entry without this value reads as unpaid.
     */
    private boolean payed;

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public String getPayWayStr() {
        return payWayStr;
    }

    public void setPayWayStr(String payWayStr) {
        this.payWayStr = payWayStr;
    }

    public long getRechargeDate() {
        return rechargeDate;
    }

    public void setRechargeDate(long rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    public boolean isPayed() {
        return payed;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }
}
