package com.eltenor.owner.module.ble.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import com.meltevel.community.common.util.AppContextUtil;

/**
 * The one owner of Bluetooth LE scanning and of the GATT link, so any screen can stop the scan or
 * drop the link another screen started.
 */
public class BleManager {

    /**
     * Raw scan results. deviceType is the device's Bluetooth type (BluetoothDevice.DEVICE_TYPE_*).
     */
    public interface ScanResultCallback {
        void onScanResult(BluetoothDevice device, int deviceType, byte[] scanRecord);
    }

    /**
     * Scan results with signal strength, plus the link events of a screen that talks to a device.
     */
    public interface BleScanListener {
        void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);

        void onGattCharacteristicsUpdated(BluetoothGatt gatt, BluetoothGattCharacteristic write, BluetoothGattCharacteristic read);

        void onGattCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

        void onGattCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

        void onBleReady();

        void onBleDisconnected();

        void onBleConnected();
    }

    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter.LeScanCallback scanCallback;
    private BluetoothGatt gatt;
    private int rssiLimit = 100;
    private int scanPeriod = -1;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Results weaker than -limit dBm are dropped; 99 keeps almost everything.
     */
    public void setRssiLimit(int limit) {
        this.rssiLimit = limit;
    }

    /**
     * In milliseconds; -1 scans until stopScan.
     */
    public BleManager setScanPeriod(int period) {
        this.scanPeriod = period;
        return this;
    }

    /**
     * Scans for devices named name1 or name2 (either may be null to accept any name) and, when
     * address is given, only that address.
     */
    public void startScan(final String name1, final String name2, final String address, final BleScanListener listener) {
        startScan(new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                if (rssi < -rssiLimit) {
                    return;
                }
                String name = device.getName();
                boolean nameMatches = (name1 == null && name2 == null) || (name != null && (name.equals(name1) || name.equals(name2)));
                if (!nameMatches || (address != null && !address.equalsIgnoreCase(device.getAddress()))) {
                    return;
                }
                handler.post(() -> listener.onLeScan(device, rssi, scanRecord));
            }
        }, null);
    }

    /**
     * Starts a scan with the given callback, replacing any running scan. onPeriodEnd runs on the
     * main thread when the scan period ends.
     */
    public void startScan(BluetoothAdapter.LeScanCallback callback, Runnable onPeriodEnd) {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            if (onPeriodEnd != null) {
                handler.post(onPeriodEnd);
            }
            return;
        }
        stopScan();
        scanCallback = callback;
        adapter.startLeScan(callback);
        if (scanPeriod > 0) {
            handler.postDelayed(() -> {
                stopScan();
                if (onPeriodEnd != null) {
                    onPeriodEnd.run();
                }
            }, scanPeriod);
        }
    }

    public void stopScan() {
        handler.removeCallbacksAndMessages(null);
        BluetoothAdapter adapter = getAdapter();
        if (scanCallback != null && adapter != null) {
            adapter.stopLeScan(scanCallback);
        }
        scanCallback = null;
    }

    public BluetoothGatt connect(String address, BluetoothGattCallback callback) {
        disconnect();
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        gatt = adapter.getRemoteDevice(address).connectGatt(AppContextUtil.getContext(), false, callback);
        return gatt;
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    /**
     * Stops the scan and drops the link.
     */
    public void cancelOperations() {
        stopScan();
        disconnect();
    }
}
