package com.eltenor.owner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.UnaryOperator;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for a door, elevator or barrier controller in radio range of Robolectric's Bluetooth:
 * while in range it advertises its name every 100 ms to every running LE scan, accepts a GATT
 * link with one service (a write and a notify characteristic), and answers each frame written
 * to it with the frame its answer function makes, as a notification. Uses Robolectric's shadows,
 * so it lives in test code.
 */
public class BleDevice {

    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private final int rssi;
    private final UnaryOperator<byte[]> answer;
    /** Every frame written to the device, in order. */
    public final List<byte[]> received = new ArrayList<>();
    private boolean inRange;

    /** A device with this address and advertised name; answer maps a written frame to the reply (null: none). */
    public BleDevice(String address, String name, int rssi, UnaryOperator<byte[]> answer) {
        this.device = adapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        this.rssi = rssi;
        this.answer = answer;
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** Bluetooth on (adapter enabled). */
    public static void bluetoothOn(boolean on) {
        ShadowBluetoothAdapter a = Shadow.extract(adapter());
        a.setEnabled(on);
        a.setState(on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
    }

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public BleDevice inRange() {
        inRange = true;
        advertise();
        return this;
    }

    public void outOfRange() {
        inRange = false;
    }

    private void advertise() {
        if (!inRange) return;
        ShadowBluetoothAdapter a = Shadow.extract(adapter());
        for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(a.getLeScanCallbacks())) {
            cb.onLeScan(device, rssi, new byte[0]);
        }
        handler.postDelayed(this::advertise, 100);
    }

    /** A phone links to the device: it offers its service, then the link comes up. */
    private void accept(BluetoothGatt gatt) {
        if (!inRange) return;
        ShadowBluetoothGatt g = Shadow.extract(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        g.addDiscoverableService(service);
        g.allowCharacteristicNotification(notify);
        handler.post(() -> g.getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
        handler.post(() -> listen(gatt, g, notify, null));
    }

    /** Reads what the phone wrote and answers it by notification, until the link is closed. */
    private void listen(BluetoothGatt gatt, ShadowBluetoothGatt g, BluetoothGattCharacteristic notify, byte[] last) {
        if (g.isClosed()) return;
        byte[] written = g.getLatestWrittenBytes();
        // A 2-byte write is the phone switching notifications on (client config), not a frame.
        if (written != null && written != last && written.length >= 4) {
            received.add(written.clone());
            byte[] reply = answer.apply(written);
            if (reply != null) {
                notify.setValue(reply);
                g.getGattCallback().onCharacteristicChanged(gatt, notify);
            }
        }
        handler.postDelayed(() -> listen(gatt, g, notify, written), 50);
    }

    public String lastReceived() {
        return received.isEmpty() ? null : Arrays.toString(received.get(received.size() - 1));
    }
}
