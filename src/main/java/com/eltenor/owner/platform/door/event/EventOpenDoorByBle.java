/*
 * Event value for a Bluetooth door-open outcome. It holds an OpenDoorTypeByBle, an open way string
 * and a reSeq number, all set once by the only constructor, and it has getters but no setters.
 */
package com.eltenor.owner.platform.door.event;

public class EventOpenDoorByBle {
    private OpenDoorTypeByBle openDoorTypeByBle;

    private String openWay;
    /**
     * reSeq is stored exactly as given; no range check is applied here.
     */
    private int reSeq;

    private Object result;
    private Object result1;
    private Object result2;

    public EventOpenDoorByBle(OpenDoorTypeByBle openDoorTypeByBle, String openWay, int reSeq) {
        this.openDoorTypeByBle = openDoorTypeByBle;
        this.openWay = openWay;
        this.reSeq = reSeq;
    }

    public OpenDoorTypeByBle getOpenDoorTypeByBle() {
        return openDoorTypeByBle;
    }


    public int getReSeq() {
        return reSeq;
    }

    public String getOpenWay() {
        return openWay;
    }

    /**
     * Prints every field, including the three result slots, which no shown code assigns.
     */
    @Override
    public String toString() {
        return "EventOpenDoorByBle{" +
                "mOpenDoorTypeByBle=" + openDoorTypeByBle +
                ", mOpenWay='" + openWay + '\'' +
                ", reSeq=" + reSeq +
                ", mResult=" + result +
                ", mResult1=" + result1 +
                ", mResult2=" + result2 +
                '}';
    }
}
