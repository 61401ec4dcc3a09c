package com.eltenor.owner.platform.door;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eltenor.owner.module.ble.manager.BleManager;
import com.eltenor.owner.platform.door.bean.GuardMac;
import com.eltenor.owner.platform.door.bean.OpenDoorMessage;
import com.eltenor.owner.platform.door.event.EventOpenDoorByNet;
import com.eltenor.owner.platform.door.event.OpenDoorTypeByNet;
import com.eltenor.owner.platform.door.util.OpenDoorSender;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Opens the nearest door: scans for the unit's door devices over Bluetooth for a few seconds,
 * picks the one with the strongest signal and has the server open it. The door list comes from
 * the presenter, and from the server when none is stored yet.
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

    private final Activity activity;
    private final Fragment fragment;
    private final DoorBasePresenter presenter;
    private GuardMac nearest;
    private int nearestRssi;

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

    public static int getMaxTime() {
        return MAX_TIME;
    }

    /**
     * A pushed reply to a network open.
     */
    public static void handleOpenDoorMessage(OpenDoorMessage message) {
        if (message != null) {
            EventBus.getDefault().post(new EventOpenDoorByNet(OpenDoorTypeByNet.DOOR_PUSH_REPLY));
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
                nearestRssi = rssi;
            }
        }, () -> {
            if (nearest == null) {
                toast("附近没有可开的门");
                return;
            }
            OpenDoorSender.sendOpenDoor(nearest, (mac, stationId, isCameraOn) -> presenter.updateNumber(nearest.getSn()));
        });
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
    }

    private void toast(String message) {
        Context context = context();
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
