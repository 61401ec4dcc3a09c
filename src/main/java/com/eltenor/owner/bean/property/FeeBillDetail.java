/*
 * Holds one line of a fee bill: the fee name, type, period and time as display text, six separate
 * money amounts, and, for meter-based fees, the previous and current readings. The class keeps
 * values only, and nothing here adds the amounts together or checks them against each other.
 */
package com.eltenor.owner.bean.property;

public class FeeBillDetail {

    private String feeName;
    private String feeTypeStr;
    private String periodStr;
    private String timeStr;
    /**
     * All six money fields are boxed Doubles, so each may be null. Summing them or unboxing them
     * to double needs a null check first, and Double arithmetic can show binary rounding: 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private Double payMoney;
    private Double payOfMoney;
    private Double breachMoney;
    private Double refundMoney;
    private Double reliefMoney;
    private Double offsetMoney;
    /**
     * The flag and the two readings are independent fields. Nothing here clears the readings when
     * meter is false or requires them when it is true.
     */
    private boolean meter;
    /**
     * Both readings are nullable, so a difference such as 120.5 minus 100.0 giving 20.5 can only
     * be worked out once both are non-null.
     */
    private Double lastMeterNumber;
    private Double curMeterNumber;

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public String getFeeTypeStr() {
        return feeTypeStr;
    }

    public void setFeeTypeStr(String feeTypeStr) {
        this.feeTypeStr = feeTypeStr;
    }

    public String getPeriodStr() {
        return periodStr;
    }

    public void setPeriodStr(String periodStr) {
        this.periodStr = periodStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public Double getPayOfMoney() {
        return payOfMoney;
    }

    public void setPayOfMoney(Double payOfMoney) {
        this.payOfMoney = payOfMoney;
    }

    public Double getBreachMoney() {
        return breachMoney;
    }

    public void setBreachMoney(Double breachMoney) {
        this.breachMoney = breachMoney;
    }

    public Double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(Double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public Double getReliefMoney() {
        return reliefMoney;
    }

    public void setReliefMoney(Double reliefMoney) {
        this.reliefMoney = reliefMoney;
    }

    public Double getOffsetMoney() {
        return offsetMoney;
    }

    public void setOffsetMoney(Double offsetMoney) {
        this.offsetMoney = offsetMoney;
    }

    public boolean isMeter() {
        return meter;
    }

    public void setMeter(boolean meter) {
        this.meter = meter;
    }

    public Double getLastMeterNumber() {
        return lastMeterNumber;
    }

    public void setLastMeterNumber(Double lastMeterNumber) {
        this.lastMeterNumber = lastMeterNumber;
    }

    public Double getCurMeterNumber() {
        return curMeterNumber;
    }

    public void setCurMeterNumber(Double curMeterNumber) {
        this.curMeterNumber = curMeterNumber;
    }
}
