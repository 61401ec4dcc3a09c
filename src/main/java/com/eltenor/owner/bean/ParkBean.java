/*
 * Serializable holder of a punitId, punitName, addr and isVideoGuide, so it can be passed whole
 * wherever Java serialization is used.
 */
package com.eltenor.owner.bean;

import java.io.Serializable;

public class ParkBean implements Serializable {

    private Long punitId;
    private String punitName;
    private String addr;
    /**
     * isVideoGuide is a String, not a boolean. Its getter returns the text exactly as stored, so
     * callers do the comparison themselves.
     */
    private String isVideoGuide;

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public String getPunitName() {
        return punitName;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getIsVideoGuide() {
        return isVideoGuide;
    }

    public void setIsVideoGuide(String isVideoGuide) {
        this.isVideoGuide = isVideoGuide;
    }
}
