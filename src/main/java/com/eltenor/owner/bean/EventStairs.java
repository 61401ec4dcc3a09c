/*
 * Two parallel event classes, one for each enum. Each holds a type, an open-way string and a reSeq
 * int, all set once in the constructor. The enums share constant names but are distinct types, so
 * a subscriber for EventOpenLadder never gets an EventOpenLadderByNet.
 */
package com.eltenor.owner.bean;

/**
 * Elevator events posted on the EventBus, for a call made over Bluetooth or over the network.
 */
public class EventStairs {

    public enum OpenLadderType {
        LADDER_OK, LADDER_OFF, LADDER_JURISDICTION, OPEN_LADDER_ERROR_HINT
    }

    /**
     * Same constant names as OpenLadderType, but == between constants of the two enums is always
     * false.
     */
    public enum OpenLadderTypeByNet {
        LADDER_OK, LADDER_OFF, LADDER_JURISDICTION, OPEN_LADDER_ERROR_HINT
    }

    public static class EventOpenLadder {
        private OpenLadderType event;
        private String mOpenWay;
        /**
         * Passed through unchanged from the constructor to its getter; nothing here reads or
         * checks it.
         */
        private int reSeq;

        public EventOpenLadder(OpenLadderType event, String openWay, int reSeq) {
            this.event = event;
            this.mOpenWay = openWay;
            this.reSeq = reSeq;
        }

        public OpenLadderType getEvent() {
            return event;
        }

        public String getmOpenWay() {
            return mOpenWay;
        }

        public int getReSeq() {
            return reSeq;
        }
    }

    public static class EventOpenLadderByNet {
        private OpenLadderTypeByNet event;
        private String mOpenWay;
        /**
         * The same layout as in EventOpenLadder, kept as a separate class so the two can be posted
         * and received apart.
         */
        private int reSeq;

        public EventOpenLadderByNet(OpenLadderTypeByNet event, String openWay, int reSeq) {
            this.event = event;
            this.mOpenWay = openWay;
            this.reSeq = reSeq;
        }

        public OpenLadderTypeByNet getEvent() {
            return event;
        }

        public String getmOpenWay() {
            return mOpenWay;
        }

        public int getReSeq() {
            return reSeq;
        }
    }
}
