/*
 * Stand-in for WebRTC (org.webrtc; the media engine is native and cannot load in a JVM). Only the
 * members the app calls.
 */
package org.webrtc;

/** Receives video frames. */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
