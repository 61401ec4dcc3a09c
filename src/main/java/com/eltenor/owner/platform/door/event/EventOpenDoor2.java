/*
 * Event value holding an OpenDoorType and up to three untyped payloads. Which payload is filled
 * depends on the constructor used, and the unused ones stay null because there are no setters.
 */
package com.eltenor.owner.platform.door.event;

public class EventOpenDoor2 {
    private OpenDoorType openDoorType;

    /**
     * Assigned only by the one-payload constructor; it is null after the other two.
     */
    private Object result;
    /**
     * result1 and result2 are assigned only by the two-payload constructor.
     */
    private Object result1;
    private Object result2;

    public EventOpenDoor2(OpenDoorType type) {
        this.openDoorType = type;
    }

    public OpenDoorType getOpenDoorType() {
        return openDoorType;
    }

    public Object getResult() {
        return result;
    }

    public Object getResult1() {
        return result1;
    }

    public Object getResult2() {
        return result2;
    }

    @Override
    public String toString() {
        return "EventOpenDoor{" +
                "mOpenDoorType=" + openDoorType +
                ", mResult=" + result +
                ", mResult1=" + result1 +
                ", mResult2=" + result2 +
                '}';
    }

    public EventOpenDoor2(OpenDoorType openDoorType, Object obj) {
        this.openDoorType = openDoorType;
        result = obj;
    }

    public EventOpenDoor2(OpenDoorType openDoorType, Object obj1, Object obj2) {
        this.openDoorType = openDoorType;
        result1 = obj1;
        result2 = obj2;
    }
}
