/*
 * Immutable value for a headset event: whether the headset is connected and whether it is wired or
 * Bluetooth A2DP, both fixed at construction and read through getters.
 */
package com.eltenor.owner.platform.call.ry.util;

/**
 * A headset plugged in or out, wired or Bluetooth.
 */
public class HeadsetInfo {

    public enum HeadsetType {
        WiredHeadset,
        BluetoothA2dp
    }

    private final boolean connected;
    private final HeadsetType type;

    public HeadsetInfo(boolean connected, HeadsetType type) {
        this.connected = connected;
        this.type = type;
    }

    public boolean isConnected() {
        return connected;
    }

    public HeadsetType getType() {
        return type;
    }
}
