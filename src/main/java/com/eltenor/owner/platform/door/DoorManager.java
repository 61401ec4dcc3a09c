package com.eltenor.owner.platform.door;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.eltenor.owner.R;
import com.eltenor.owner.module.ble.core.BleController;
import com.eltenor.owner.module.ble.manager.BleManager;
import com.eltenor.owner.platform.door.bean.GuardMac;
import com.eltenor.owner.platform.door.bean.OpenDoorMessage;
import com.eltenor.owner.platform.door.bean.OpenDoorResult;
import com.eltenor.owner.platform.door.bean.OpenDoorStatus;
import com.eltenor.owner.platform.door.event.EventOpenDoorByBle;
import com.eltenor.owner.platform.door.event.EventOpenDoorByNet;
import com.eltenor.owner.platform.door.event.OpenDoorTypeByBle;
import com.eltenor.owner.platform.door.event.OpenDoorTypeByNet;
import com.eltenor.owner.platform.door.util.OpenDoorSender;
import com.meltevel.community.common.util.SharedPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Opens the nearest door: scans for the unit's door devices over Bluetooth for a few seconds,
 * picks the one with the strongest signal and opens it both ways with one sequence number (kept
 * as NumByte): over the network through the presenter, and over Bluetooth by writing the open
 * frame {0xA5, 4, 0xD1, seq} to the door, which answers {0xA5, 5, 0xD1, seq, status} (status 0:
 * no permission). The first answer carrying the current number is shown and recorded; with none
 * within MAX_TIME the open ends as timed out. The door list comes from the presenter, and from the
 * server when none is stored yet.
 */
public class DoorManager {

    /**
     * Set while shake-to-open is paused.
     */
    public static boolean shakeStopped;

    private static final int REQUEST_ENABLE_BT = 3001;
    private static final int SCAN_MILLIS = 3000;
    /**
     * The longest an open attempt may run, in seconds.
     */
    private static final int MAX_TIME = 15;
    private static final byte COMMAND_OPEN_DOOR = (byte) 0xD1;

    private final Activity activity;
    private final Fragment fragment;
    private final DoorBasePresenter presenter;
    private GuardMac nearest;
    private BluetoothDevice nearestDevice;
    private int nearestRssi;
    /**
     * The door being opened until its first answer.
     */
    private GuardMac opening;
    private String openingMac;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> {
        BleManager.getInstance().disconnect();
        showResult(false, "开门超时，请靠近门禁重试");
    };

    public DoorManager(Activity activity, DoorBasePresenter presenter, String mobile) {
        this.activity = activity;
        this.fragment = null;
        this.presenter = presenter;
    }

    public DoorManager(Fragment fragment, DoorBasePresenter presenter, String mobile) {
        this.activity = null;
        this.fragment = fragment;
        this.presenter = presenter;
    }

    /**
     * A lift ride's number: its floor as one unsigned byte, the number the lift controller echoes,
     * kept as NumByte so that the ride's Bluetooth and network replies are both matched with it.
     */
    public static int rideNumber(String fnum) {
        int seq = Integer.parseInt(fnum) & 0xFF;
        SharedPrefs.getInstance().putInt("NumByte", seq);
        return seq;
    }

    /**
     * A pushed message; only a reply to a network open (its number and state) is passed on.
     */
    public static void handleOpenDoorMessage(OpenDoorMessage message) {
        if (message != null && message.getSeq() != null && message.getState() != null) {
            EventBus.getDefault().post(new EventOpenDoorByNet(message.getState() == 1 ? OpenDoorTypeByNet.DOOR_PUSH_REPLY
                    : OpenDoorTypeByNet.NO_HPONE, "NET", message.getSeq()));
        }
    }

    private Context context() {
        return activity != null ? activity : fragment.getContext();
    }

    /**
     * With Bluetooth off, the system asks the user to turn it on and the open goes on from
     * onActivityResult.
     */
    public void openDoor() {
        BluetoothAdapter adapter = BleManager.getInstance().getAdapter();
        if (adapter == null) {
            toast("设备不支持蓝牙");
            return;
        }
        if (!adapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (activity != null) {
                activity.startActivityForResult(intent, REQUEST_ENABLE_BT);
            } else {
                fragment.startActivityForResult(intent, REQUEST_ENABLE_BT);
            }
            return;
        }
        List<GuardMac> guardMacs = presenter.getGuardMacs();
        if (guardMacs != null && !guardMacs.isEmpty()) {
            scanAndOpen(guardMacs);
            return;
        }
        presenter.setCallback(new DoorBasePresenter.DoorCallback() {
            @Override
            public void onSuccess(List<GuardMac> list) {
                if (list == null || list.isEmpty()) {
                    toast("暂无开门权限");
                    return;
                }
                for (GuardMac guardMac : list) {
                    presenter.addGuardMac(guardMac);
                }
                scanAndOpen(list);
            }

            @Override
            public void onError(String message) {
                toast(message);
            }
        });
    }

    private void scanAndOpen(final List<GuardMac> guardMacs) {
        nearest = null;
        BleManager.getInstance().setScanPeriod(SCAN_MILLIS).startScan((device, rssi, scanRecord) -> {
            GuardMac guardMac = match(guardMacs, device);
            if (guardMac != null && (nearest == null || rssi > nearestRssi)) {
                nearest = guardMac;
                nearestDevice = device;
                nearestRssi = rssi;
            }
        }, () -> {
            if (nearest == null) {
                toast("附近没有可开的门");
                return;
            }
            final GuardMac door = nearest;
            final String address = nearestDevice.getAddress();
            OpenDoorSender.sendOpenDoor(door, (mac, stationId, isCameraOn) -> {
                int seq = nextNumber();
                opening = door;
                openingMac = address;
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                DoorOpenDialog.getInstance().showLoading(context(), false, R.mipmap.m_stairs_open_loading, R.mipmap.m_stairs_open_loading,
                        null, door.getDcn(), "开门中...", false, "", 0, false, null, null);
                handler.removeCallbacks(timeout);
                handler.postDelayed(timeout, MAX_TIME * 1000L);
                presenter.updateNumber(door.getSn());
                openByBle(address, seq);
            });
        });
    }

    /**
     * The next sequence number, 1 to 255, kept as NumByte.
     */
    public static int nextNumber() {
        int seq = SharedPrefs.getInstance().getInt("NumByte", 0) % 255 + 1;
        SharedPrefs.getInstance().putInt("NumByte", seq);
        return seq;
    }

    private void openByBle(String address, final int seq) {
        BleController.getInstance().connect(address, SCAN_MILLIS, new BleController.ConnectCallback() {
            @Override
            public void onConnectFailed() {
                showResult(false, "开门超时，请靠近门禁重试");
            }

            @Override
            public void onConnected(BluetoothGatt gatt, BluetoothGattCharacteristic write) {
                write.setValue(new byte[]{(byte) 0xA5, 4, COMMAND_OPEN_DOOR, (byte) seq});
                gatt.writeCharacteristic(write);
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic changed, BluetoothGattCharacteristic write) {
                byte[] b = changed.getValue();
                if (b == null || b.length < 5 || b[2] != COMMAND_OPEN_DOOR) {
                    return;
                }
                BleManager.getInstance().disconnect();
                OpenDoorTypeByBle type = b[4] != 0 ? OpenDoorTypeByBle.DOOR_OK : OpenDoorTypeByBle.NO_HPONE;
                EventBus.getDefault().post(new EventOpenDoorByBle(type, "BLE", b[3] & 0xFF));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenDoorByBle(EventOpenDoorByBle event) {
        if (event.getReSeq() != SharedPrefs.getInstance().getInt("NumByte", 0)) {
            return;
        }
        boolean opened = event.getOpenDoorTypeByBle() == OpenDoorTypeByBle.DOOR_OK;
        showResult(opened, opened ? "开门成功" : "暂无开门权限");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenDoorByNet(EventOpenDoorByNet event) {
        if (event.getReSeq() != SharedPrefs.getInstance().getInt("NumByte", 0)) {
            return;
        }
        if (event.getOpenDoorTypeByNet() != OpenDoorTypeByNet.NO_HPONE) {
            showResult(true, "开门成功");
        } else {
            showResult(false, "暂无开门权限");
        }
    }

    /**
     * Shows the first answer for the door being opened and records it; later answers are dropped.
     */
    private void showResult(boolean opened, String tip) {
        if (opening == null) {
            return;
        }
        GuardMac door = opening;
        opening = null;
        handler.removeCallbacks(timeout);
        EventBus.getDefault().unregister(this);
        DoorOpenDialog.getInstance().showResult(null, false, R.mipmap.m_stairs_open_loading,
                opened ? R.mipmap.m_stairs_success : R.mipmap.m_open_failure, door.getDcn(), tip, false, "", 0, true, null, null);
        presenter.recordOpenDoor(new OpenDoorResult(openingMac, opened ? OpenDoorStatus.Success : OpenDoorStatus.Other));
    }

    /**
     * A device is a door when its address is the door's serial number with colons, or its name
     * carries the serial after "DELY-".
     */
    private GuardMac match(List<GuardMac> guardMacs, BluetoothDevice device) {
        String address = device.getAddress().replace(":", "");
        String name = device.getName();
        for (GuardMac guardMac : guardMacs) {
            String sn = guardMac.getSn();
            if (sn == null) {
                continue;
            }
            if (sn.equalsIgnoreCase(address) || (name != null && name.startsWith("DELY-") && name.substring(5).equalsIgnoreCase(sn))) {
                return guardMac;
            }
        }
        return null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            openDoor();
        }
    }

    public void release() {
        BleManager.getInstance().stopScan();
        nearest = null;
        opening = null;
        handler.removeCallbacks(timeout);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void toast(String message) {
        Context context = context();
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
