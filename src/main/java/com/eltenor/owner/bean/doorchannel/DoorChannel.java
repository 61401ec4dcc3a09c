/*
 * Describes one door channel by its dchId, dcName, fnum and existLC flag. Values are stored and
 * returned as given, and existLC is false until set.
 */
package com.eltenor.owner.bean.doorchannel;

public class DoorChannel {

    /**
     * DoorChannelAuth carries this same dchId and fnum pair on its own.
     */
    private int dchId;
    private String dcName;
    private String fnum;
    private boolean existLC;

    public int getDchId() {
        return dchId;
    }

    public void setDchId(int dchId) {
        this.dchId = dchId;
    }

    public String getDcName() {
        return dcName;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }

    public String getFnum() {
        return fnum;
    }

    public void setFnum(String fnum) {
        this.fnum = fnum;
    }

    public boolean isExistLC() {
        return existLC;
    }

    public void setExistLC(boolean existLC) {
        this.existLC = existLC;
    }
}
