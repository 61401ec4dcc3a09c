/*
 * Treats Bluetooth being switched on as the granted state: isGranted reports whether the adapter
 * is enabled, and request turns it on when it is off. Whichever method runs first fetches the
 * adapter from the system Bluetooth service, and the field then caches it for later calls.
 */
package com.eltenor.owner.platform.permission.controller.impl;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.eltenor.owner.platform.permission.callback.PermissionCallback;
import com.eltenor.owner.platform.permission.controller.PermissionController;

@SuppressLint("MissingPermission")
public class BluetoothPermissionController implements PermissionController {
    private BluetoothAdapter adapter;

    @Override
    public void request(Context context, PermissionCallback callback) {
        if (adapter == null) {
            adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        }
        // Skipped when already on. Enabling is asynchronous, so isGranted may still return false
        // right after this call.
        if (!adapter.isEnabled()) {
            adapter.enable();
        }
    }

    @Override
    public boolean isGranted(Context context) {
        if (adapter == null) {
            adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        }
        return adapter.isEnabled();
    }
}
