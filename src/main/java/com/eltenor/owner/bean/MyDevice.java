/*
 * Pairs a brakeName with a deviceAdress, both plain strings that the getters and setters store and
 * return unchanged.
 */
package com.eltenor.owner.bean;

public class MyDevice {

    private String brakeName;
    private String deviceAdress;

    public String getBrakeName() {
        return brakeName;
    }

    public void setBrakeName(String brakeName) {
        this.brakeName = brakeName;
    }

    public String getDeviceAdress() {
        return deviceAdress;
    }

    public void setDeviceAdress(String deviceAdress) {
        this.deviceAdress = deviceAdress;
    }
}
