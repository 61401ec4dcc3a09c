package com.eltenor.owner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for a car park's positioning beacons in Robolectric's Bluetooth range: once in range,
 * each advertises its name with its signal strength every 100 ms to every running LE scan. Uses
 * Robolectric's shadows, so it lives in test code.
 */
public class Beacons {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String name;
    private final Map<BluetoothDevice, Integer> rssi = new LinkedHashMap<>();

    /** Beacons advertising this name. */
    public Beacons(String name) {
        this.name = name;
    }

    /** A beacon with this address, heard at this strength (dBm). */
    public Beacons add(String address, int dbm) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        rssi.put(device, dbm);
        return this;
    }

    public Beacons inRange() {
        ShadowBluetoothAdapter adapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
        for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(adapter.getLeScanCallbacks())) {
            rssi.forEach((device, dbm) -> cb.onLeScan(device, dbm, new byte[0]));
        }
        handler.postDelayed(this::inRange, 100);
        return this;
    }
}
