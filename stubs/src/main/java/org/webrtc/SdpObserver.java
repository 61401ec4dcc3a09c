/*
 * Stand-in for WebRTC (org.webrtc; the media engine is native and cannot load in a JVM). Only the
 * members the app calls.
 */
package org.webrtc;

/** Results of creating and setting session descriptions. */
public interface SdpObserver {

    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
