/*
 * Stand-in for WebRTC (org.webrtc; the media engine is native and cannot load in a JVM). Only the
 * members the app calls.
 */
package org.webrtc;

/** One decoded video frame: its size and rotation. No pixel buffer here. */
public class VideoFrame {

    private final int width;
    private final int height;
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(int width, int height, int rotation, long timestampNs) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? width : height;
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? height : width;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }
}
