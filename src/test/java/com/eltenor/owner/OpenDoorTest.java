package com.eltenor.owner;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.meltevel.community.common.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bottom bar's open button asks for location, GPS and Bluetooth, then opens the nearest
 * door both over Bluetooth and the network with one sequence number, and records the open.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class OpenDoorTest {

    static void locationOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * A door (its serial is its address without colons, advertised as "DELY-serial") that answers
     * the open frame {A5, 4, D1, seq} with {A5, 5, D1, seq, status}.
     */
    static BleDevice door(String mac, int rssi, boolean allows) {
        return new BleDevice(mac, "DELY-" + mac.replace(":", ""), rssi, f -> new byte[]{(byte) 0xA5, 5, f[2], f[3], (byte) (allows ? 1 : 0)});
    }

    /** The window gets the focus back, as when the user returns from a system switch. */
    static void windowFocusBack(Dialog d) {
        try {
            java.lang.reflect.Method m = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnWindowFocusChange", boolean.class);
            m.setAccessible(true);
            m.invoke(d.getWindow().getDecorView().getViewTreeObserver(), true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void opensTheNearestDoor() throws Exception {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close");
        locationOn();
        BleDevice.bluetoothOn(false);

        // Bluetooth off: the permission window asks for it; its button turns Bluetooth on.
        app.click("@fl_open_door");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppDriverTexts.dialogText(), AppDriverTexts.dialogText().startsWith("申请权限\n"));
        assertTrue(AppDriverTexts.dialogText().contains("蓝牙\n"));
        ask.findViewById(app.top().getResources().getIdentifier("btn_confirm", "id", app.top().getPackageName())).performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());

        // No door in range.
        windowFocusBack(ask);
        app.settle();
        assertEquals("附近没有可开的门", ShadowToast.getTextOfLatestToast());

        // The gate is nearer than the lobby door: it is opened, with sequence number 1.
        BleDevice gate = door("C4:7F:51:00:10:01", -50, true).inRange();
        BleDevice lobby = door("C4:7F:51:00:10:02", -80, true).inRange();
        app.click("@fl_open_door");
        assertEquals("小区南门\n开门成功\n", AppDriverTexts.dialogText());
        assertEquals("[-91, 4, -47, 1]", gate.lastReceived());
        assertEquals(null, lobby.lastReceived());
        assertEquals(1, SharedPrefs.getInstance().getInt("NumByte", 0));
        assertTrue(AppDriver.serverLog().contains("DOOR OPEN remote ruid=10001 sn=C47F51001001 seq=1"));
        assertTrue(AppDriver.serverLog().contains("DOOR LOG ruid=10001 bleMac=C47F51001001 openStatus=1"));
        ShadowDialog.getLatestDialog().dismiss();

        // Only the lobby door in range, and it refuses: its answer to number 2 is shown.
        gate.outOfRange();
        lobby.outOfRange();
        BleDevice refusing = door("C4:7F:51:00:10:03", -60, false);
        door("C4:7F:51:00:10:02", -70, false).inRange();
        app.click("@fl_open_door");
        assertEquals("1栋大堂\n暂无开门权限\n", AppDriverTexts.dialogText());
        assertEquals(2, SharedPrefs.getInstance().getInt("NumByte", 0));
        assertTrue(AppDriver.serverLog().contains("DOOR LOG ruid=10001 bleMac=C47F51001002 openStatus=0"));
        assertEquals(null, refusing.lastReceived());
        ShadowDialog.getLatestDialog().dismiss();

        // The gate takes the link and never answers. A push that is not the reply to this open
        // (number 3) does not count, and the open ends within 15 s (DoorManager.MAX_TIME).
        BleDevice silent = new BleDevice("C4:7F:51:00:10:01", "DELY-C47F51001001", -50, f -> null).inRange();
        app.find("@fl_open_door").performClick();
        for (int i = 0; i < 100 && !AppDriverTexts.dialogText().contains("开门中..."); i++) idle(100);
        int waited = 0;
        for (; waited < 50 && silent.lastReceived() == null; waited++) idle(100);
        ElevatorTest.push(app, "{\"cmd\":\"DoorChannelChange\"}");
        ElevatorTest.push(app, "{\"seq\":2,\"state\":1}");
        assertEquals("小区南门\n开门中...\n", AppDriverTexts.dialogText());
        for (; waited < 150 && AppDriverTexts.dialogText().contains("开门中..."); waited++) idle(100);
        assertEquals("小区南门\n开门超时，请靠近门禁重试\n", AppDriverTexts.dialogText());
        app.settle();
        assertTrue(AppDriver.serverLog().contains("DOOR LOG ruid=10001 bleMac=C47F51001001 openStatus=0"));
        ShadowDialog.getLatestDialog().dismiss();

        // The server's reply to the next open (its number 4, state 1) is the result.
        app.find("@fl_open_door").performClick();
        for (int i = 0; i < 100 && !AppDriverTexts.dialogText().contains("开门中..."); i++) idle(100);
        for (int i = 0; i < 200 && !AppDriver.serverLog().contains("DOOR OPEN remote ruid=10001 sn=C47F51001001 seq=4"); i++) Thread.sleep(25);
        ElevatorTest.push(app, "{\"seq\":4,\"state\":1}");
        assertEquals("小区南门\n开门成功\n", AppDriverTexts.dialogText());
    }

    /** Lets millis pass on the main looper's clock. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
