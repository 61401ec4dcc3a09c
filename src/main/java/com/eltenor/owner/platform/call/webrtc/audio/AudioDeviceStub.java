/*
 * Declares an empty class with no fields or methods.
 */
package com.eltenor.owner.platform.call.webrtc.audio;

public class AudioDeviceStub {
}
