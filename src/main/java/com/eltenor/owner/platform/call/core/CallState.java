/*
 * Holds process-wide call flags in one instance that is created when getInstance is first called.
 * Callers set whether a call is in progress and whether audio is connected, and reset clears both
 * flags.
 */
package com.eltenor.owner.platform.call.core;

public class CallState {

    private boolean inCall;
    private boolean connected;

    public static CallState getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean getInCall() {
        return inCall;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Back to no call and no connected audio.
     */
    public void reset() {
        inCall = false;
        connected = false;
    }

    private CallState() {
    }

    static class InstanceHolder {

        static CallState INSTANCE = new CallState();
    }
}
