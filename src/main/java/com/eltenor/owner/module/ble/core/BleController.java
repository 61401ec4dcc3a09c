/*
 * Wraps the BleManager singleton for lift work and moves scan results and link events onto the
 * main thread. A connect starts a timer. Finding a writable characteristic cancels it and reports
 * onConnected; otherwise the timer drops the link and reports failure. Once connected, callers
 * send floor commands with writeCommand, which stores the sequence as NumByte so the reply can be
 * matched.
 */
package com.eltenor.owner.module.ble.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.eltenor.owner.module.ble.manager.BleManager;
import com.meltevel.community.common.util.SharedPrefs;

import java.util.UUID;

/**
 * The lift controller link: a timed scan, a connect that finds the controller's write and notify
 * characteristics, and the floor command.
 */
public class BleController {

    /**
     * onDeviceFound runs on the main thread for each result, and onScanFinished runs when the
     * timed scan ends.
     */
    public interface ScanCallback {
        void onDeviceFound(BluetoothDevice device);

        void onScanFinished();
    }

    /**
     * onConnected and onDisconnected are posted to the main thread. onCharacteristicChanged is
     * called straight from the Bluetooth callback thread. onConnectFailed runs on the main thread
     * or directly inside connect.
     */
    public interface ConnectCallback {
        void onConnectFailed();

        void onConnected(BluetoothGatt gatt, BluetoothGattCharacteristic writeCharacteristic);

        void onDisconnected();

        /**
         * changed is the notify characteristic whose value just arrived; write is the one commands
         * go to.
         */
        void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic changed, BluetoothGattCharacteristic write);
    }

    /**
     * The standard Client Characteristic Configuration descriptor; writing it tells the device to
     * send notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final byte COMMAND_OPEN = (byte) 0xD3;
    private static final BleController INSTANCE = new BleController();

    /**
     * Main-thread handler that carries scan results, link events and the connect timeout.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read when each result is posted, so setting it during a scan affects the results still to
     * come.
     */
    private BleManager.ScanResultCallback scanResultCallback;

    public static BleController getInstance() {
        return INSTANCE;
    }

    /**
     * Every scan result is also handed to this callback.
     */
    public void setScanResultCallback(BleManager.ScanResultCallback callback) {
        this.scanResultCallback = callback;
    }

    /**
     * timeoutMillis is cast to int. Zero or less makes BleManager scan until stopScan, and then
     * onScanFinished is not called.
     */
    public void startScan(long timeoutMillis, final ScanCallback callback) {
        BleManager.getInstance().setScanPeriod((int) timeoutMillis).startScan((device, rssi, scanRecord) -> handler.post(() -> {
            if (scanResultCallback != null) {
                // BleManager's raw scan callback gives no device type, so the type is read from
                // the device here.
                scanResultCallback.onScanResult(device, device.getType(), scanRecord);
            }
            callback.onDeviceFound(device);
        }), callback::onScanFinished);
    }

    public void stopScan() {
        BleManager.getInstance().stopScan();
    }

    /**
     * Connects to address; if no link with a writable characteristic is up within timeoutMillis,
     * the link is dropped and onConnectFailed is called.
     */
    public void connect(String address, long timeoutMillis, final ConnectCallback callback) {
        // Runs on the main thread unless it is removed first; BleManager.disconnect also closes
        // the GATT.
        final Runnable timeout = () -> {
            BleManager.getInstance().disconnect();
            callback.onConnectFailed();
        };
        BluetoothGatt gatt = BleManager.getInstance().connect(address, new BluetoothGattCallback() {
            // The first writable characteristic found. It is kept so that each later notification
            // can pass it along.
            private BluetoothGattCharacteristic write;

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Services must be discovered before any characteristic can be looked up.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    handler.post(callback::onDisconnected);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                BluetoothGattCharacteristic notify = null;
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        int properties = characteristic.getProperties();
                        // The first match across all services wins; with two writable
                        // characteristics, the one listed first is used for every command.
                        if (write == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                            write = characteristic;
                        }
                        if (notify == null && (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            notify = characteristic;
                        }
                    }
                }
                // Without a writable characteristic nothing is reported, and the timeout later
                // drops the link and calls onConnectFailed.
                if (write == null) {
                    return;
                }
                if (notify != null) {
                    // Enables delivery on the phone; the descriptor write below turns
                    // notifications on at the device as well.
                    gatt.setCharacteristicNotification(notify, true);
                    BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CONFIG);
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                    }
                }
                // Cancels the timeout before reporting, so a link found in time is not torn down
                // by it later.
                handler.removeCallbacks(timeout);
                final BluetoothGattCharacteristic found = write;
                // Posted so that onConnected runs on the main thread.
                handler.post(() -> callback.onConnected(gatt, found));
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                callback.onCharacteristicChanged(gatt, characteristic, write);
            }
        });
        // BleManager returns null when there is no adapter or the address is malformed. Failure is
        // then reported at once, and no timer is set.
        if (gatt == null) {
            callback.onConnectFailed();
            return;
        }
        // Set after connectGatt returns, so the timeout counts from the start of the link attempt.
        handler.postDelayed(timeout, timeoutMillis);
    }

    /**
     * Writes the open command for a floor: header 0xA5, length 4, command 0xD3 (the code the
     * controller echoes in its reply) and the floor sequence as one unsigned byte, kept as NumByte
     * to match the reply.
     */
    public void writeCommand(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int seq) {
        // Masked to 0-255 so that an unsigned comparison with the reply's sequence byte works; seq
        // 300 stores 44 and sends byte 44.
        SharedPrefs.getInstance().putInt("NumByte", seq & 0xFF);
        characteristic.setValue(new byte[]{(byte) 0xA5, 4, COMMAND_OPEN, (byte) (seq & 0xFF)});
        gatt.writeCharacteristic(characteristic);
    }
}
