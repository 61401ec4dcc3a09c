/*
 * Opens the door-channel picker by route for a result, passing the user's burId. The test picks
 * two channels, gives a floor for the one the picker asks a floor of, and confirms. It then reads
 * the list the picker returned from its shadow.
 */
package com.eltenor.owner;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bean.doorchannel.DoorChannelAuth;
import com.eltenor.owner.module.doorchannel.activity.DoorChannelFloorListActivity;
import com.eltenor.owner.module.doorchannel.activity.DoorChannelListActivity;
import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.platform.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick door channels and the floor of a channel with an elevator; the picker returns them. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class DoorChannelTest {

    @Test
    public void picksChannelsAndFloors() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close");
        ARouter.getInstance().build("/App/ActivityDoorChannelList")
                .withString("burId", String.valueOf(UserManager.getInstance().getUser().getBurId()))
                .navigation(app.top(), 7);
        app.settle();
        // The picker is held here because it is gone from the top once it returns to MainActivity.
        Activity picker = app.top();
        assertEquals(DoorChannelListActivity.class, picker.getClass());
        assertEquals("小区南门\n1栋大堂\n", app.textIn("@recyclerView"));
        // The server log line records the request body and the result code 0.
        assertTrue(AppDriver.serverLog().contains("POST /apis/getDoorChannelList ruid=10001 {\"eqId\":1001,\"deviceCn\":\"110101\"} -> 0"));

        // Both channels; the lobby has an elevator, so its floor is asked for (the room's floor first).
        app.click("小区南门").click("1栋大堂").click("@btnCommit");
        assertEquals(DoorChannelFloorListActivity.class, app.top().getClass());
        assertEquals("1栋大堂\n1\n", app.textIn("@recyclerView"));
        // The floor dialog comes up with the room's floor; 3 replaces it, and the first 确定 closes
        // the dialog.
        app.click("@btnFloor").type("@etFloor", "3").click("确定");
        // This second 确定 commits the picks and finishes the picker.
        app.click("确定");

        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<DoorChannelAuth> picked = (ArrayList<DoorChannelAuth>) shadowOf(picker).getResultIntent().getSerializableExtra("data");
        assertEquals(2, picked.size());
        assertEquals(100101, picked.get(0).getDchId());
        // A channel with no floor asked for comes back with a null floor, while the lobby carries
        // the typed "3".
        assertEquals(null, picked.get(0).getFnum());
        assertEquals(100102, picked.get(1).getDchId());
        assertEquals("3", picked.get(1).getFnum());
    }
}
