package com.eltenor.owner.module.ble;

/**
 * Marks a screen that runs Bluetooth lift or door work and owns the logs that work produces.
 */
public interface BleCallback {
}
