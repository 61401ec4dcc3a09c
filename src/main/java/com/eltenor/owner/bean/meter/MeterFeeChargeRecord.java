/*
 * Stores one meter payment entry: a name and serial string, the channel and creation date as
 * preformatted text, and the amount paid.
 */
package com.eltenor.owner.bean.meter;

public class MeterFeeChargeRecord {

    private String name;
    private String sn;
    private String channelStr;
    private String createDateStr;
    /**
     * This is a boxed Double, so an absent amount stays null, and unboxing it to a double without
     * a check throws NullPointerException.
     */
    private Double payMoney;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getChannelStr() {
        return channelStr;
    }

    public void setChannelStr(String channelStr) {
        this.channelStr = channelStr;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }
}
