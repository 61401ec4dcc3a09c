package com.meltevel.call.rtc2;

/**
 * Shared call constants.
 */
public class CallCommon {

    /**
     * The call stack a call runs on. RTC_LIB is the RTC library of this package.
     */
    public enum Core {
        RTC_LIB(1);

        private final int type;

        Core(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum Status {
        IDLE,
        OUTGOING,
        INCOMING,
        CONNECTED
    }

    public enum MediaType {
        AUDIO,
        VIDEO
    }
}
