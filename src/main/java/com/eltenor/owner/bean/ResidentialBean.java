/*
 * Holds a punitId, punitName and addr, the same three fields ParkBean has, but without
 * Serializable or isVideoGuide. punitId is a boxed Long and stays null until set.
 */
package com.eltenor.owner.bean;

public class ResidentialBean {

    private Long punitId;
    private String punitName;
    private String addr;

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
}
