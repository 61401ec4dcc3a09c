/*
 * Plain data holder for the fields of a custom push message (unit id, unit name, address, state
 * and sequence), with a getter and setter for each.
 */
package com.eltenor.owner.push.bean;

public class CustomMessageData {

    /**
     * A boxed Long, so an absent id stays null, while state and seq default to 0.
     */
    private Long punitId;
    private String unitName;
    private String addr;
    private int state;
    private int seq;

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
