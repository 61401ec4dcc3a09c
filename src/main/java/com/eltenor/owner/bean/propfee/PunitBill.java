/*
 * Describes the bill for one punit and room: a house info text, the money due, the balance in
 * number and text forms, a payment address, and whether payment is needed.
 */
package com.eltenor.owner.bean.propfee;

public class PunitBill {

    private Long punitId;
    private long roomId;
    private String hinfo;
    /**
     * money is a primitive double that defaults to 0.0, while balance is a boxed Double that may
     * be null, so an absent value shows up differently in each.
     */
    private double money;
    private Double balance;
    private String balanceStr;
    private String payUrl;
    /**
     * needPay is stored on its own; nothing here derives it from money or balance.
     */
    private boolean needPay;

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getHinfo() {
        return hinfo;
    }

    public void setHinfo(String hinfo) {
        this.hinfo = hinfo;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }
}
