package com.eltenor.owner.platform.door.bean;

/**
 * The outcome of opening the door with this Bluetooth address, posted on EventBus.
 */
public class OpenDoorResult {

    private final String bleMac;
    private final OpenDoorStatus openStatus;

    public OpenDoorResult(String bleMac, OpenDoorStatus openStatus) {
        this.bleMac = bleMac;
        this.openStatus = openStatus;
    }

    public String getBleMac() {
        return bleMac;
    }

    public OpenDoorStatus getOpenStatus() {
        return openStatus;
    }
}
