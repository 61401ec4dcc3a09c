package com.eltenor.owner.bean;

/**
 * House events posted on the EventBus: a level picked while adding a house (city, residential,
 * building, entrance, room), or a house added or removed by the property office.
 */
public class EventHome {

    public enum EventHomeType {
        CITY, RESIDENTIAL, BUILD, ENTRANCE, ROOM, ADD_HOME, DEL_HOME
    }

    private EventHomeType event;
    private String result;
    private String id;
    private String addr;
    private String punitName;
    private int haveHouse;

    /**
     * A picked level: its display text and its id.
     */
    public EventHome(EventHomeType event, String result, String id) {
        this.event = event;
        this.result = result;
        this.id = id;
    }

    /**
     * A picked residential, which also carries its address.
     */
    public EventHome(EventHomeType event, String result, String id, String addr) {
        this(event, result, id);
        this.addr = addr;
    }

    /**
     * A house added or removed; haveHouse is 0 when the added house became the current one.
     */
    public EventHome(EventHomeType event, String punitName, int haveHouse) {
        this.event = event;
        this.punitName = punitName;
        this.haveHouse = haveHouse;
    }

    public EventHomeType getEvent() {
        return event;
    }

    public String getResult() {
        return result;
    }

    public String getId() {
        return id;
    }

    public String getAddr() {
        return addr;
    }

    public String getPunitName() {
        return punitName;
    }

    public int getHaveHouse() {
        return haveHouse;
    }
}
