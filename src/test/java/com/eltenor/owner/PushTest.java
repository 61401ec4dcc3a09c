package com.eltenor.owner;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.notification.NotificationHandler;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.web.ex.WebViewExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The alias, the postponed permission ask, a pushed notification (pop-up, status bar, click), a
 * custom message, the alias deleted at logout, routing a click by cmd.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class PushTest {

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Waits (real time, the push client polls) until the screen shows the text. */
    private static void waitForText(AppDriver app, String text) {
        for (int i = 0; i < 30 && !app.screenText().contains(text); i++) {
            MineFlows.sleep(200);
            app.settle();
        }
        assertTrue(app.describe(), app.screenText().contains(text));
    }

    @Test
    public void deliversPushesThroughTheApp() throws Exception {
        notifications().setNotificationsEnabled(false);
        AppDriver app = MineFlows.home("13800000051");
        // the permission ask, put off for 48 hours with "later"
        assertTrue(app.screenText(), app.screenText().contains("打开"));
        app.click("取消");
        long next = MediaUtils.getMmkv().getLong("notificationPermissionNextRequestTime", 0L);
        assertTrue(next > System.currentTimeMillis() + 47L * 3600 * 1000);
        app = AppDriver.launch();
        assertEquals("MainActivity", app.top().getClass().getSimpleName());
        assertFalse(app.screenText().contains("打开"));

        String alias = "owner/ruid_" + UserManager.getInstance().getUser().getRuid();
        for (int i = 0; i < 20 && !MineFlows.logged("PUSH alias set " + alias); i++) MineFlows.sleep(100);
        assertTrue(MineFlows.logged("PUSH alias set " + alias));

        // a notification: the in-app pop-up, whose tap opens the page it names
        String url = System.getProperty("owner.api.url") + "/web/page/parking-1001";
        assertTrue(AppDriver.<Boolean>server("push", alias, "停车须知", "请阅读新的停车须知",
                "{\"cmd\":\"Web\",\"data\":{\"webUrl\":\"" + url + "\"}}"));
        waitForText(app, "请阅读新的停车须知");
        assertTrue(MineFlows.logged("PUSH delivered to " + alias + ": .*停车须知.*"));
        app.click("请阅读新的停车须知");
        assertEquals(WebViewExActivity.class, app.top().getClass());
        assertEquals(url, shadowOf((android.webkit.WebView) app.find("@webView")).getLastLoadedUrl());
        app.back();

        // ... and in the status bar, whose tap starts the app with the message and routes it
        Notification n = notifications().getAllNotifications().get(0);
        assertEquals("停车须知", n.extras.getString(Notification.EXTRA_TITLE));
        n.contentIntent.send();
        app.settle();
        assertEquals(WebViewExActivity.class, app.top().getClass());
        app.back();

        // a custom message: a house added at the estate office becomes the current one
        AppDriver.server("push", alias, null,
                "{\"cmd\":\"AddHouse\",\"data\":{\"punitId\":1001,\"unitName\":\"枫林苑\",\"addr\":\"示例市\"}}", null);
        for (int i = 0; i < 30 && !Long.valueOf(1001L).equals(UserManager.getInstance().getUser().getPunitId()); i++) {
            MineFlows.sleep(200);
            app.settle();
        }
        assertEquals(Long.valueOf(1001L), UserManager.getInstance().getUser().getPunitId());
        assertEquals(Integer.valueOf(1), UserManager.getInstance().getUser().getIsHasHouse());

        // logging out deletes the alias: the next push is dropped
        app.click("我的").click("设置").click("退出登录").click("确定");
        for (int i = 0; i < 20 && !MineFlows.logged("PUSH alias deleted " + alias); i++) MineFlows.sleep(100);
        assertTrue(MineFlows.logged("PUSH alias deleted " + alias));
        assertFalse(AppDriver.<Boolean>server("push", alias, "t", "x", "{}"));

        app.login("13800000051", "secret123");
        MineFlows.waitFor(app, "MainActivity");
        routesAClickByCmd(app);
    }

    private static final String[][] ROUTES = {
            {"ReleaseArticle", "{\"id\":\"7\",\"punitId\":1001}", "/App/ActivityArticleDetail"},
            {"ReleaseArticle", "{}", "/App/ActivityArticleList"},
            {"WorkOrderDetail", "{\"jobId\":\"3\",\"punitId\":1001}", "/App/ActivityWorkOrderJobDetail"},
            {"UnpaidFee", "{}", "/App/ActivityPropertyFeeFee"},
            {"MemberRegCheck", "{\"id\":5}", "/App/ActivityMemberCheckItemDetail"},
            {"MemberRegCheck", "{}", "/App/ActivityMemberCheckList"},
            {"MemberRegResult", "{\"id\":5}", "/App/ActivityMemberRegisterItemDetail"},
            {"MemberRegResult", "{}", "/App/ActivityMemberRegisterList"},
            {"VisitorCheck", "{\"id\":5}", "/App/ActivityVisitorReservationItemDetail"},
            {"VisitorCheck", "{}", "/App/ActivityVisitorReservationList"},
            {"MemberOpenDoor", "{}", "/App/ActivityRemoteDoorOpenDoorRecordList"},
            {"PunitNotice", "{\"detailUrl\":\"http://127.0.0.1:1/n\"}", "/Library/ActivityWebEx"},
            {"Web", "{\"webUrl\":\"http://127.0.0.1:1/w\"}", "/Library/ActivityWebEx"},
            {"FaceCheck", "{}", "/App/ActivityFaceCheckList"}};

    /** A notification's click is routed by its cmd to the screen the code names (one test with the rest: one login). */
    private static void routesAClickByCmd(AppDriver app) {
        for (String[] r : ROUTES) {
            Postcard route = ARouter.getInstance().build(r[2]);
            LogisticsCenter.completion(route);
            new NotificationHandler().onTokenReceived(app.top(), "t", "{\"cmd\":\"" + r[0] + "\",\"data\":" + r[1] + "}");
            app.settle();
            assertEquals(r[0] + " " + r[1], route.getDestination(), app.top().getClass());
            while (!app.top().getClass().getSimpleName().equals("MainActivity")) app.back();
        }
        // unknown commands and payloads without one go nowhere
        new NotificationHandler().onTokenReceived(app.top(), "t", "{\"cmd\":\"Nope\"}");
        new NotificationHandler().onTokenReceived(app.top(), "t", "{\"data\":{}}");
        app.settle();
        assertEquals("MainActivity", app.top().getClass().getSimpleName());
    }
}
