package com.eltenor.owner.platform.door.bean;

/**
 * The outcome of an open; val is the openStatus sent with the open record (1 for success, as
 * in the elevator open log).
 */
public enum OpenDoorStatus {
    Success(1),
    Other(0);

    private final int val;

    OpenDoorStatus(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
