/*
 * Drives the barrier screen opened by its route twice: with no barrier advertising it shows only
 * the empty message, then, with a BleDevice in range, it lists that barrier, and tapping 开闸 sends
 * one frame the device answers before the success text appears.
 */
package com.eltenor.owner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.module.ble.OpenBrakeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The barriers in radio range are listed; "开闸" opens one over Bluetooth. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class BrakeTest {

    @Test
    public void opensTheBarrier() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close");
        OpenDoorTest.locationOn();
        BleDevice.bluetoothOn(true);
        ARouter.getInstance().build("/App/ActivityBleOpenBrake").navigation(app.top());
        app.settle();
        assertEquals(OpenBrakeActivity.class, app.top().getClass());
        // The title 蓝牙开闸 is cut out so the check covers only the body; no BleDevice exists yet, so
        // no scan hears a barrier.
        assertEquals("附近没有可开启的道闸\n", app.screenText().replace("蓝牙开闸\n", ""));
        app.back();

        // The reply copies bytes 2 and 3 of each written frame, so it always echoes the request's
        // last two bytes; inRange starts advertising every 100 ms on the main looper.
        BleDevice barrier = new BleDevice("C4:7F:51:00:40:01", "DELY-C47F51004001", -60,
                f -> new byte[]{(byte) 0xA5, 5, f[2], f[3], 1}).inRange();
        ARouter.getInstance().build("/App/ActivityBleOpenBrake").navigation(app.top());
        app.settle();
        assertTrue(app.describe(), app.screenText().contains("请选择要开启的道闸\n车闸(正在加载通道名称...)\n开闸\nMAC：C4:7F:51:00:40:01\n"));
        app.click("开闸");
        assertTrue(app.describe(), app.screenText().contains("开闸成功\n"));
        // -91 is 0xA5 as a signed byte; the frame is four bytes long, just enough to pass
        // BleDevice's check that a write of at least 4 bytes is a frame.
        assertEquals("[-91, 4, -46, 1]", barrier.lastReceived());
    }
}
