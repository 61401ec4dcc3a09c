/*
 * Holds one visitor registration: the visitor's name, mobile, plate, head count, an int vtId and a
 * face image, a validity window as two long values, and a code with its QR message, QR address and
 * SMS text. It is Serializable, so it can be written out whole, and every field type here is
 * serializable.
 */
package com.eltenor.owner.bean.visitor;

import java.io.Serializable;

public class VisitorRecord implements Serializable {

    /**
     * This is a primitive int, so an unset id reads as 0.
     */
    private int id;
    /**
     * This is a boxed Long and may be null; compare punit ids with equals.
     */
    private Long punitId;
    private String vname;
    private String vmobile;
    private String vplateNum;
    /**
     * A primitive int with no range check, so zero or negative counts are accepted.
     */
    private int peopleNum;
    private int vtId;
    private String faceImg;
    /**
     * beginDate and validDate are longs with no unit fixed here, and nothing checks that beginDate
     * comes before validDate.
     */
    private long beginDate;
    private long validDate;
    /**
     * code, qrcodeMsg, qrcodeUrl and smsMsg are independent strings; nothing here builds one from
     * another.
     */
    private String code;
    private String qrcodeMsg;
    private String qrcodeUrl;
    private String smsMsg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getVmobile() {
        return vmobile;
    }

    public void setVmobile(String vmobile) {
        this.vmobile = vmobile;
    }

    public String getVplateNum() {
        return vplateNum;
    }

    public void setVplateNum(String vplateNum) {
        this.vplateNum = vplateNum;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public int getVtId() {
        return vtId;
    }

    public void setVtId(int vtId) {
        this.vtId = vtId;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getValidDate() {
        return validDate;
    }

    public void setValidDate(long validDate) {
        this.validDate = validDate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQrcodeMsg() {
        return qrcodeMsg;
    }

    public void setQrcodeMsg(String qrcodeMsg) {
        this.qrcodeMsg = qrcodeMsg;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getSmsMsg() {
        return smsMsg;
    }

    public void setSmsMsg(String smsMsg) {
        this.smsMsg = smsMsg;
    }
}
