/*
 * Describes one meter deduction entry: the meter's name and serial, three money values as nullable
 * Doubles, readings, ratio and amount as preformatted strings, and the creation date as text. The
 * class only stores values through plain getters and setters and computes nothing itself.
 */
package com.eltenor.owner.bean.meter;

public class MeterFeeDeductionRecord {

    private String name;
    private String sn;
    private Double meterMoney;
    private Double unitPrice;
    /**
     * photoRatio, realAmount, photoNum and preNum are strings, so any caller that needs numbers
     * must parse them and handle empty or non-numeric text.
     */
    private String photoRatio;
    private String realAmount;
    private String createDateStr;
    private String photoNum;
    private String preNum;
    /**
     * Like meterMoney and unitPrice, this is boxed and may be null when the value is absent.
     */
    private Double deductedMoney;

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

    public Double getMeterMoney() {
        return meterMoney;
    }

    public void setMeterMoney(Double meterMoney) {
        this.meterMoney = meterMoney;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getPhotoRatio() {
        return photoRatio;
    }

    public void setPhotoRatio(String photoRatio) {
        this.photoRatio = photoRatio;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public String getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(String photoNum) {
        this.photoNum = photoNum;
    }

    public String getPreNum() {
        return preNum;
    }

    public void setPreNum(String preNum) {
        this.preNum = preNum;
    }

    public Double getDeductedMoney() {
        return deductedMoney;
    }

    public void setDeductedMoney(Double deductedMoney) {
        this.deductedMoney = deductedMoney;
    }
}
