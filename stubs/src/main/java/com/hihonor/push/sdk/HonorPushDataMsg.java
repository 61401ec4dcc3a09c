/*
 * Stand-in for the Honor push SDK (com.hihonor.mcs:push, Honor repository only, not served here).
 * Only the members the app calls. There is no Honor push service here: the client reports push as
 * unsupported and token requests fail.
 */
package com.hihonor.push.sdk;

/** A data message pushed to the app. */
public class HonorPushDataMsg {

    private final String data;

    public HonorPushDataMsg(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
