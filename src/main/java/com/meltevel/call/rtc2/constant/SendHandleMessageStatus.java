package com.meltevel.call.rtc2.constant;

/**
 * The answer sent to a caller whose invite is not taken.
 */
public enum SendHandleMessageStatus {
    Busy
}
