/*
 * Serializable leaf of the StairsResponseBean tree, holding a dname and two strings, bleMac and
 * deviceBleMac.
 */
package com.eltenor.owner.bean;

import java.io.Serializable;

public class StairsResponseFloorBean implements Serializable {

    private String dname;
    private String bleMac;
    /**
     * Kept apart from bleMac. Nothing here makes one fall back to the other when either is null.
     */
    private String deviceBleMac;

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public String getDeviceBleMac() {
        return deviceBleMac;
    }

    public void setDeviceBleMac(String deviceBleMac) {
        this.deviceBleMac = deviceBleMac;
    }
}
