package com.eltenor.owner.platform.call.rh.em;

/**
 * What the resident did with a call, as reported to the server and to the peer.
 */
public enum WebRTCOperateType {
    ACCEPT("accept"),
    HANGUP("hangup");

    private final String value;

    WebRTCOperateType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
