package com.eltenor.owner;

import com.eltenor.owner.base.db.dao.CommonUseDao;
import com.eltenor.owner.base.db.entity.CommonUseAuthDoor;
import com.eltenor.owner.module.door.activity.RemoteOpenDoorActivity;
import com.eltenor.owner.module.door.activity.RemoteOpenDoorSettingActivity;
import com.eltenor.owner.platform.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * With all three ways permitted (滨江花园), the open button offers them; remote opening
 * lists the authorised doors and the common-use ones (stale ones dropped) and opens one over the
 * network; common-use doors are marked and unmarked in settings.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class RemoteDoorTest {

    @Test
    public void choosesRemoteAndOpens() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("@ll_current_punit").click("滨江花园");
        // A common-use door kept from before that is no longer authorised.
        CommonUseAuthDoor stale = new CommonUseAuthDoor();
        stale.setSn("C47F51009999");
        stale.setDeviceName("旧门禁");
        stale.setChannelName("滨江花园");
        stale.setPunitId(1002L);
        stale.setRuid(UserManager.getInstance().getUser().getRuid());
        new CommonUseDao(app.top()).insert(stale);

        app.click("@fl_open_door");
        assertEquals("蓝牙开门\n远程开门\n扫码开门\n", app.textIn("@rv_menu"));
        app.click("远程开门");
        assertEquals(RemoteOpenDoorActivity.class, app.top().getClass());
        assertEquals("滨江花园东门\n滨江花园\n", app.textIn("@all_recycler"));
        assertTrue(app.screenText().contains("暂未设置常用门禁"));
        assertTrue("stale common-use door dropped", new CommonUseDao(app.top()).query(1002L, stale.getRuid()).isEmpty());

        app.clickIn("@all_recycler", "滨江花园东门");
        assertEquals("滨江花园\n开门成功\n", AppDriverTexts.dialogText());
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("DOOR OPEN remote ruid=\\d+ sn=C47F51003001 seq=\\d+")));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        // Mark the door as common use; the remote screen lists it among the common ones.
        app.click("设置");
        assertEquals(RemoteOpenDoorSettingActivity.class, app.top().getClass());
        app.clickIn("@all_recycler", "@iv_action");
        assertEquals("滨江花园东门\n滨江花园\n", app.textIn("@common_use_recycler"));
        app.back();
        assertEquals("滨江花园东门\n滨江花园\n", app.textIn("@common_use_recycler"));
        assertEquals(1, new CommonUseDao(app.top()).query(1002L, stale.getRuid()).size());
        // ... and unmark it.
        app.click("设置").clickIn("@common_use_recycler", "@iv_action");
        assertEquals("", app.textIn("@common_use_recycler"));
        app.back();
        assertTrue(app.screenText().contains("暂未设置常用门禁"));

        // The open is among my door-opening messages.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/App/ActivityRemoteDoorOpenDoorRecordList").navigation(app.top());
        app.settle();
        assertTrue(app.describe(), app.screenText().startsWith("开门通知\n今天 "));
        assertTrue(app.screenText().contains("\n远程开门：滨江花园东门\n"));
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.startsWith("POST /apis/getMsgLogByRuid ruid=")));
    }
}
