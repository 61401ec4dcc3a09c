/*
 * Installs a contacts provider that records inserts, grants WRITE_CONTACTS and logs in, then walks
 * the Mine settings screens. The push switch must follow NotificationManager's setting, and its
 * row hands the system's notification screen over. Saving the intercom number must write its
 * number and name as contact rows, and the call-alert guide must hand over the battery request.
 * The system-settings route must start the auto-start screen, and the tool page must show the IM
 * client online.
 */
package com.eltenor.owner;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.widget.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notification and call-alert settings, system settings (by route), the intercom's connection status. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class NotificationSettingsTest {

    /** The phone's contacts (a host's store): keeps the rows inserted. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so rows stay across tests in the same JVM; each insert stores a copy of the
         * values.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            // Ids follow the count: the first insert returns .../1, the third .../3.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void notificationCallAlertSystemAndToolPages() {
        // Registers the provider under the contacts authority, so the app's resolver inserts land
        // in rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Granted ahead so the save goes through without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        AppDriver app = MineFlows.home("13800000001");
        // The home dialog shows only on some logins, so it is closed only when found.
        if (app.find("@iv_close") != null) app.click("@iv_close");

        // The switch mirrors the system's setting; its row opens the system's screen
        app.click("我的").click("通知设置");
        assertTrue(((SwitchButton) app.find("@sb_push")).isChecked());
        // reopenTop recreates the screen so it reads the now disabled setting again.
        shadowOf((NotificationManager) app.top().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        app.reopenTop();
        assertFalse(((SwitchButton) app.find("@sb_push")).isChecked());
        app.click("推送通知");
        // handedOver holds intents the app passed to the system; the last one is the push row's.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, app.handedOver.get(app.handedOver.size() - 1).getAction());

        // the intercom's number from the server, written to the contacts
        app.click("保存门禁电话");
        assertTrue(app.screenText(), app.screenText().contains("门禁电话\n"));
        assertTrue(app.screenText().contains("枫林苑门禁\n"));
        app.click("提交");
        assertTrue(app.tips.toString(), app.tips.contains("保存成功"));
        // The intercom's number and display name arrive as separate rows, so each is searched for
        // on its own.
        assertTrue(Contacts.rows.toString(), Contacts.rows.stream().anyMatch(r -> "057188880001".equals(r.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER))));
        assertTrue(Contacts.rows.stream().anyMatch(r -> "枫林苑门禁".equals(r.getAsString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME))));

        // the call-alert guide opens the system screens it names
        app.click("来电提醒设置").click("已开启电池优化，点击关闭");
        Intent battery = app.handedOver.get(app.handedOver.size() - 1);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        // The request names the app's own package.
        assertEquals("package:com.eltenor.owner", battery.getDataString());
        app.back().back();

        // System settings by route: the vendor's auto-start screen
        ARouter.getInstance().build("/App/ActivityCommonSystemSetting").navigation(app.top());
        app.settle();
        // Compared by simple name, since the class is not imported here.
        assertEquals("SystemSettingActivity", app.top().getClass().getSimpleName());
        app.find("@goInAutoStart").performClick();
        // The auto-start button starts its activity through the application, which Robolectric
        // queues for reading.
        Intent autoStart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.miui.securitycenter", autoStart.getComponent().getPackageName());
        app.back();

        // Settings, tool page: the IM client's status
        app.click("我的").click("设置").click("工具");
        // The tool page shows the IM client's status as 在线.
        assertEquals("在线\n", app.textIn("@tv_im_status"));
    }
}
