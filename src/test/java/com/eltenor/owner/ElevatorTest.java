package com.eltenor.owner;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.bean.StairsResponseUnitBean;
import com.eltenor.owner.module.stairs.TakeStairsActivity;
import com.eltenor.owner.module.stairs.holder.MyRecycleAdapter;
import com.eltenor.owner.platform.push.PushMessageDispatcher;
import com.meltevel.community.common.util.SharedPrefs;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Call the elevator to the floor of my room (arrears reminder first, leading to the
 * unpaid bills), over the network with the result pushed back, and over Bluetooth with the
 * controller's answer, both matched by sequence number; door events by push.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ElevatorTest {

    /** Taps the floor tile at index in the unit's grid. */
    static void tapFloor(AppDriver app, int index) {
        GridView grid = (GridView) app.find("@gride_view");
        grid.performItemClick(grid.getChildAt(index), index, grid.getItemIdAtPosition(index));
        app.settle();
    }

    /** The server pushes a custom message; the app's own dispatch hands it on. */
    static void push(AppDriver app, String json) throws Exception {
        JSONObject m = new JSONObject().put("body", new JSONObject().put("text", json));
        UMessage msg = new UMessage(m);
        msg.text = json;
        PushMessageDispatcher.getInstance().onMessageClicked(app.top(), msg);
    }

    static long count(String prefix) {
        List<String> log = AppDriver.serverLog();
        return log.stream().filter(l -> l.startsWith(prefix)).count();
    }

    @Test
    public void callsTheLiftToMyFloor() throws Exception {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close");
        OpenDoorTest.locationOn();
        BleDevice.bluetoothOn(true);

        // Door channels changed, a house added and one removed.
        long fetches = count("POST /apis/getDoorChannel ");
        push(app, "{\"cmd\":\"DoorChannelChange\"}");
        app.settle();
        assertEquals(fetches + 1, count("POST /apis/getDoorChannel "));
        push(app, "{\"cmd\":\"AddHouse\",\"data\":{\"punitId\":1002,\"unitName\":\"滨江花园\"}}");
        app.settle();
        assertTrue(app.tips.toString(), app.tips.contains("您已被邀请加入到滨江花园小区"));
        long houseLists = count("POST /apis/getHouseList ");
        push(app, "{\"cmd\":\"DeleteHouse\",\"data\":{\"punitId\":1002,\"unitName\":\"滨江花园\"}}");
        app.settle();
        assertTrue(app.tips.contains("您已被移出滨江花园小区"));
        assertEquals(houseLists + 1, count("POST /apis/getHouseList "));
        assertEquals(MainActivity.class, app.top().getClass());

        // A door opened over Bluetooth first: NumByte has moved on.
        BleDevice gate = OpenDoorTest.door("C4:7F:51:00:10:01", -50, true).inRange();
        app.click("@fl_open_door");
        assertEquals("小区南门\n开门成功\n", AppDriverTexts.dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        gate.outOfRange();

        BleDevice lift = new BleDevice("C4:7F:51:00:20:01", "DELY-C4:7F:51:00:20:01", -50,
                f -> new byte[]{(byte) 0xA5, 6, f[2], 0, 1, f[3]});
        ARouter.getInstance().build("/App/ActivityFindCarTakeStairs").navigation(app.top());
        app.settle();
        assertEquals(TakeStairsActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("1栋电梯\n1\n"));

        // Fees in arrears: the reminder leads to the unpaid bills.
        tapFloor(app, 0);
        assertTrue(app.screenText().contains("缴费提醒\n您有物业费825.60元未缴，请及时缴纳\n去缴费\n"));
        app.click("去缴费");
        assertEquals("PropFeeBillUnPaidActivity", app.top().getClass().getSimpleName());
        app.back();
        app.click("@ivClose");

        // The lift out of radio range: the server opens the floor and pushes the result with the ride's number.
        tapFloor(app, 0);
        app.find("@ivClose").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String open = AppDriver.serverLog().stream().filter(l -> l.startsWith("LIFT OPEN ruid=10001 bleMac=C4:7F:51:00:20:01 fnum=1 ")).findFirst().get();
        push(app, "{\"cmd\":\"NoticeDoorStateLC\",\"data\":{\"state\":1,\"seq\":" + open.substring(open.indexOf("seq=") + 4) + "}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(AppDriverTexts.dialogText(), AppDriverTexts.dialogText().contains("乘梯成功"));
        app.settle();
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("LIFT LOG ruid=10001 bleMac= openStatus=1 openType=2")));

        // In range: the floor is written to the controller as number 1, and its answer is shown.
        lift.inRange();
        tapFloor(app, 0);
        app.find("@ivClose").performClick();
        for (int i = 0; i < 100 && !AppDriverTexts.dialogText().contains("乘梯成功"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(AppDriverTexts.dialogText(), AppDriverTexts.dialogText().contains("乘梯成功"));
        assertEquals("[-91, 4, -45, 1]", lift.lastReceived());
        assertEquals(1, SharedPrefs.getInstance().getInt("NumByte", 0));
        app.settle();
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("LIFT LOG ruid=10001 bleMac=C4:7F:51:00:20:01 openStatus=1 openType=1")));

        // The same floor again over Bluetooth: this ride's answer is shown too.
        tapFloor(app, 0);
        app.find("@ivClose").performClick();
        for (int i = 0; i < 100 && !AppDriverTexts.dialogText().contains("乘梯成功"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(AppDriverTexts.dialogText(), AppDriverTexts.dialogText().contains("乘梯成功"));
        assertEquals(2, lift.received.size());

        // The unit drawn again with no floors: its reused row shows none of the last ones.
        StairsResponseUnitBean unit = new StairsResponseUnitBean();
        unit.setType(4);
        unit.setDchName("1栋电梯");
        unit.setFnum("");
        RecyclerView units = (RecyclerView) app.find("@recycler");
        ((MyRecycleAdapter) units.getAdapter()).setData(java.util.Collections.singletonList(unit));
        units.getAdapter().notifyDataSetChanged();
        app.settle();
        assertEquals(0, ((GridView) app.find("@gride_view")).getAdapter().getCount());

        // The title's 乘梯记录 opens the page that tells how riding works.
        app.settle().click("乘梯记录");
        assertTrue(app.screenText(), app.screenText().contains("乘梯说明\n1. 在列表中选择电梯，输入要去的楼层后确定。\n"));
    }
}
