/*
 * Carries a dchId and fnum pair. The two-argument constructor fills both at once; the empty one
 * leaves them at 0 and null for the setters to fill.
 */
package com.eltenor.owner.bean.doorchannel;

public class DoorChannelAuth {

    private int dchId;
    private String fnum;

    public DoorChannelAuth() {
    }

    public DoorChannelAuth(int dchId, String fnum) {
        this.dchId = dchId;
        this.fnum = fnum;
    }

    public int getDchId() {
        return dchId;
    }

    public void setDchId(int dchId) {
        this.dchId = dchId;
    }

    public String getFnum() {
        return fnum;
    }

    public void setFnum(String fnum) {
        this.fnum = fnum;
    }
}
