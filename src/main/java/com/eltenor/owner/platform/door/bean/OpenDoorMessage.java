package com.eltenor.owner.platform.door.bean;

/**
 * A pushed custom message as DoorManager receives it, parsed from the message text. A reply to a
 * network open carries the open's number (seq) and its state (1: opened); other messages have
 * neither.
 */
public class OpenDoorMessage {

    private Integer seq;
    private Integer state;

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
