/*
 * Stand-in for WebRTC (org.webrtc; the media engine is native and cannot load in a JVM). Only the
 * members the app calls.
 */
package org.webrtc;

/** Constraints for an offer or answer; the stand-in engine takes none. */
public class MediaConstraints {
}
