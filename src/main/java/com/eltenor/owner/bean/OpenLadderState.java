/*
 * Holds four values of one open attempt: deviceType, openType, doorState and bleMac. They are set
 * either all at once by the four-argument constructor or one by one through setters.
 */
package com.eltenor.owner.bean;

/**
 * Result of one elevator call, posted for the call log: openType 1 is Bluetooth, 2 network.
 */
public class OpenLadderState {

    private int deviceType;
    private int openType;
    private int doorState;
    private String bleMac;

    /**
     * Leaves all three ints at 0 and bleMac null, for code that fills the object through setters.
     */
    public OpenLadderState() {
    }

    /**
     * Arguments come in the order deviceType, openType, doorState, bleMac. The body assigns them
     * in a different order, which does not change the result.
     */
    public OpenLadderState(int deviceType, int openType, int doorState, String bleMac) {
        this.doorState = doorState;
        this.openType = openType;
        this.deviceType = deviceType;
        this.bleMac = bleMac;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getDoorState() {
        return doorState;
    }

    public void setDoorState(int doorState) {
        this.doorState = doorState;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }
}
