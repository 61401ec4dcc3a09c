/*
 * Event value for a network door-open outcome, built either from its type alone or from the type
 * plus an open way and a reSeq. All fields are fixed at construction because there are no setters.
 */
package com.eltenor.owner.platform.door.event;

public class EventOpenDoorByNet {
    private OpenDoorTypeByNet openDoorTypeByNet;

    private String openWay;
    private int reSeq;

    private Object result;
    private Object result1;
    private Object result2;

    /**
     * With this constructor openWay stays null and reSeq stays 0, and the getters return those
     * values.
     */
    public EventOpenDoorByNet(OpenDoorTypeByNet openDoorTypeByNet) {
        this.openDoorTypeByNet = openDoorTypeByNet;
    }

    public OpenDoorTypeByNet getOpenDoorTypeByNet() {
        return openDoorTypeByNet;
    }

    public int getReSeq() {
        return reSeq;
    }

    public String getOpenWay() {
        return openWay;
    }

    @Override
    public String toString() {
        return "EventOpenDoorByNet{" +
                "mOpenDoorTypeByNet=" + openDoorTypeByNet +
                ", mOpenWay='" + openWay + '\'' +
                ", reSeq=" + reSeq +
                ", mResult=" + result +
                ", mResult1=" + result1 +
                ", mResult2=" + result2 +
                '}';
    }

    /**
     * Full form: the type, the open way and the sequence number are all fixed here.
     */
    public EventOpenDoorByNet(OpenDoorTypeByNet openDoorTypeByNet, String openWay, int reSeq) {
        this.openDoorTypeByNet = openDoorTypeByNet;
        this.openWay = openWay;
        this.reSeq = reSeq;
    }


}
