/*
 * Stand-in for WebRTC (org.webrtc; the media engine is native and cannot load in a JVM). Only the
 * members the app calls.
 */
package org.webrtc;

/** A statistics report of a peer connection. */
public class StatsReport {

    public final String id;
    public final String type;
    public final double timestamp;

    public StatsReport(String id, String type, double timestamp) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
    }
}
