/*
 * Carries only an event type, set by the constructor with no setter; DOOR_CHANNEL_CHANGE is the
 * only value declared.
 */
package com.eltenor.owner.bean;

/**
 * Door events posted on the EventBus.
 */
public class EventDoor {

    public enum OpenDoorType {
        DOOR_CHANNEL_CHANGE
    }

    public static class EventOpenDoor {
        private OpenDoorType event;

        public EventOpenDoor(OpenDoorType event) {
            this.event = event;
        }

        public OpenDoorType getEvent() {
            return event;
        }
    }
}
