/*
 * Carries the result of a visitor registration for display: unit name, plate, mobile, code, a
 * begin and an end date as text, a QR message and address, SMS text, and a showRecord flag.
 * getTime joins the two dates into one period string.
 */
package com.eltenor.owner.bean.visitor;

import java.io.Serializable;

public class VisitorRecordResult implements Serializable {

    private String punitName;
    private String carPlate;
    private String mobile;
    private String code;
    /**
     * Both dates here are preformatted strings, unlike the long values in VisitorRecord.
     */
    private String beginDate;
    private String validDate;
    /**
     * Unlike VisitorRecord's qrcodeMsg, qrcodeUrl and smsMsg, these fields are spelled in
     * uppercase, with accessors getQRCodeMsg, getQRCodeUrl and getSMSMsg.
     */
    private String QRCodeMsg;
    private String QRCodeUrl;
    private String SMSMsg;
    /**
     * Defaults to false when it is not set.
     */
    private boolean showRecord;

    public String getPunitName() {
        return punitName;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getQRCodeMsg() {
        return QRCodeMsg;
    }

    public void setQRCodeMsg(String QRCodeMsg) {
        this.QRCodeMsg = QRCodeMsg;
    }

    public String getQRCodeUrl() {
        return QRCodeUrl;
    }

    public void setQRCodeUrl(String QRCodeUrl) {
        this.QRCodeUrl = QRCodeUrl;
    }

    public String getSMSMsg() {
        return SMSMsg;
    }

    public void setSMSMsg(String SMSMsg) {
        this.SMSMsg = SMSMsg;
    }

    public boolean isShowRecord() {
        return showRecord;
    }

    public void setShowRecord(boolean showRecord) {
        this.showRecord = showRecord;
    }

    /**
     * The validity period shown on the pass, from beginDate to validDate.
     */
    public String getTime() {
        // String concatenation turns a null date into the text "null". For example, "09:00" and
        // "18:00" give "09:00 至 18:00", while a null validDate gives "09:00 至 null".
        return beginDate + " 至 " + validDate;
    }
}
