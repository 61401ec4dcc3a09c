/*
 * Wraps a barrier event type and a car number string, both set by the constructor and only read
 * afterwards. CHOICE_CAR is the only type declared.
 */
package com.eltenor.owner.bean;

/**
 * Parking barrier events posted on the EventBus.
 */
public class EventBrake {

    public enum OpenBrakeType {
        CHOICE_CAR
    }

    public static class EventOpenBrake {
        private OpenBrakeType event;
        private String carNumber;

        public EventOpenBrake(OpenBrakeType event, String carNumber) {
            this.event = event;
            this.carNumber = carNumber;
        }

        public OpenBrakeType getEvent() {
            return event;
        }

        public String getCarNumber() {
            return carNumber;
        }
    }
}
