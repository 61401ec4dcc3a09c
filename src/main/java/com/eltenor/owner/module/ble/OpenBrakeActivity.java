/*
 * Scans for barriers for five seconds and lists each new one once, then connects to the barrier
 * the user taps and sends it one open frame. The list adapter reaches the activity through the
 * main-thread handler. The scan and the link both run through the shared BleManager singleton, so
 * onDestroy stops them. A reply is accepted only when its command byte and its sequence byte match
 * the stored NumByte.
 */
package com.eltenor.owner.module.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.db.entity.Guard;
import com.eltenor.owner.base.db.wrapper.GuardDao;
import com.eltenor.owner.bean.MyDevice;
import com.eltenor.owner.module.ble.core.BleController;
import com.eltenor.owner.module.ble.manager.BleManager;
import com.eltenor.owner.platform.door.DoorManager;
import com.meltevel.community.common.util.SharedPrefs;

import java.util.List;

/**
 * Opens a car park barrier nearby over Bluetooth: scans for five seconds and lists the barriers
 * found (devices advertised as "DELY-serial", named after the stored door channel with that
 * serial when there is one). "开闸" links to the barrier and writes the open frame
 * {0xA5, 4, 0xD2, seq} with the next sequence number (kept as NumByte); the barrier answers
 * {0xA5, 5, 0xD2, seq, status}, status 0 meaning no permission.
 */
@Route(path = "/App/ActivityBleOpenBrake")
public class OpenBrakeActivity extends AppCompatActivity {

    /**
     * Used both as the scan length and as the connect timeout.
     */
    private static final int SCAN_MILLIS = 5000;
    private static final byte COMMAND_OPEN_BRAKE = (byte) 0xD2;

    private TextView statusText;
    private BrakeListAdapter adapter;

    /**
     * BrakeListAdapter posts message 1 with the barrier's address when "开闸" is tapped.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        // Message 1 carries the barrier's address as obj. Returning true marks every message as
        // handled.
        if (msg.what == 1) {
            open((String) msg.obj);
        }
        return true;
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("蓝牙开闸");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        statusText = new TextView(this);
        statusText.setGravity(Gravity.CENTER);
        statusText.setText("正在搜索附近的道闸…");
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BrakeListAdapter(this, handler);
        list.setAdapter(adapter);
        content.addView(statusText);
        content.addView(list);
        setContentView(content);
        final List<Guard> guards = new GuardDao(this).queryAll();
        // setScanPeriod changes the shared BleManager, so later scans elsewhere keep the
        // five-second period unless they set their own. The end callback runs on the main thread
        // after five seconds, or at once when Bluetooth is off, and then the status reports that
        // no barrier was found.
        BleManager.getInstance().setScanPeriod(SCAN_MILLIS).startScan((device, rssi, scanRecord) -> {
            String name = device.getName();
            // Only names with the DELY- prefix are barriers; every other device in range is
            // skipped.
            if (name == null || !name.startsWith("DELY-")) {
                return;
            }
            // A device is reported many times during one scan, so matching on its address keeps
            // one row per barrier.
            for (MyDevice known : adapter.devices) {
                if (known.getDeviceAdress().equals(device.getAddress())) {
                    return;
                }
            }
            MyDevice brake = new MyDevice();
            brake.setDeviceAdress(device.getAddress());
            for (Guard guard : guards) {
                // substring(5) drops the five-character "DELY-" prefix, so "DELY-00a1" gives
                // "00a1", which matches a Guard whose sn is "00A1". When several Guards match, the
                // last one's channel name is kept.
                if (name.substring(5).equalsIgnoreCase(guard.getSn())) {
                    brake.setBrakeName(guard.getChannelName());
                }
            }
            adapter.devices.add(brake);
            // Tells the list about the new last row only, instead of redrawing it all.
            adapter.notifyItemInserted(adapter.devices.size() - 1);
        }, () -> statusText.setText(adapter.devices.isEmpty() ? "附近没有可开启的道闸" : "请选择要开启的道闸"));
    }

    private void open(String address) {
        statusText.setText("正在开闸…");
        // The number comes from DoorManager, and only its low 8 bits go into the frame, so 258 is
        // sent as 2.
        final int seq = DoorManager.nextNumber();
        // With the five-second timeout, onConnectFailed arrives on the main thread from
        // BleController's handler, or at once when the address cannot be linked.
        BleController.getInstance().connect(address, SCAN_MILLIS, new BleController.ConnectCallback() {
            @Override
            public void onConnectFailed() {
                statusText.setText("开闸失败，请靠近道闸重试");
            }

            @Override
            public void onConnected(BluetoothGatt gatt, BluetoothGattCharacteristic write) {
                // The frame holds the header, length 4, the barrier open command and the sequence
                // byte.
                write.setValue(new byte[]{(byte) 0xA5, 4, COMMAND_OPEN_BRAKE, (byte) seq});
                gatt.writeCharacteristic(write);
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic changed, BluetoothGattCharacteristic write) {
                // Notifications arrive on a Bluetooth thread, so the status update below is posted
                // to the main handler.
                byte[] b = changed.getValue();
                // Replies shorter than five bytes, replies to another command and replies with
                // another sequence are ignored. The sequence byte is compared unsigned with
                // NumByte, which defaults to 0.
                if (b == null || b.length < 5 || b[2] != COMMAND_OPEN_BRAKE
                        || (b[3] & 0xFF) != SharedPrefs.getInstance().getInt("NumByte", 0)) {
                    return;
                }
                // One matching reply ends the exchange, so the link is dropped before the result
                // is shown.
                BleManager.getInstance().disconnect();
                // Any nonzero status counts as opened.
                handler.post(() -> statusText.setText(b[4] != 0 ? "开闸成功" : "暂无开闸权限"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the scan and drops the link, so the work this screen started ends with it.
        BleManager.getInstance().cancelOperations();
        super.onDestroy();
    }
}
