package com.eltenor.owner;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The update check at start and in settings, ignoring a version, download and install; the version report. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class UpdateTest {

    @Test
    public void offersIgnoresDownloadsAndInstalls() {
        AppDriver app = MineFlows.home("13800000041");
        assertFalse(app.screenText().contains("开始更新"));
        assertTrue(MineFlows.logged("POST /apis/uploadAppVer ruid=\\d+ .*\"version\":\"1.0\".* -> 0"));

        // a new release: the next start offers it; closing the dialog ignores the version
        AppDriver.server("releaseApp", "1.2", "1.0", false);
        app = AppDriver.launch();
        assertTrue(app.screenText(), app.screenText().contains("v1.2\n1. 修复已知问题\n2. 优化使用体验\n开始更新\n"));
        assertFalse(app.screenText().contains("此版本为重要更新"));
        assertNotNull(((ImageView) app.find("@close")).getDrawable());
        app.click("@close");
        assertFalse(app.screenText().contains("开始更新"));
        app = AppDriver.launch();
        assertEquals("MainActivity", app.top().getClass().getSimpleName());
        assertFalse(app.screenText().contains("开始更新"));

        // by hand from settings it is offered again; the APK downloads and goes to the installer
        app.click("我的").click("设置").click("检查更新");
        assertTrue(app.screenText(), app.screenText().contains("v1.2\n"));
        app.click("@update");
        for (int i = 0; i < 20 && app.handedOver.isEmpty(); i++) {
            MineFlows.sleep(250);
            app.settle();
        }
        assertTrue(MineFlows.logged("DOWNLOAD owner-1.2.apk \\d+ bytes"));
        Intent install = app.handedOver.get(app.handedOver.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("update-1.2.apk"));
        assertTrue(app.screenText().contains("安装中"));

        // Logging out reports the version again
        int before = AppDriver.serverLog().size();
        app.click("退出登录").click("确定");
        List<String> after = AppDriver.serverLog().subList(before, AppDriver.serverLog().size());
        assertTrue(after.toString(), after.stream().anyMatch(l -> l.startsWith("POST /apis/uploadAppVer")));

        // a release below the minimum version is forced: the dialog says so and has no close
        AppDriver.server("releaseApp", "1.3", "1.1", false);
        app = MineFlows.home("13800000041");
        assertTrue(app.screenText(), app.screenText().contains("v1.3\n1. 修复已知问题\n2. 优化使用体验\n开始更新\n此版本为重要更新，请更新后使用\n"));
        assertNull(app.find("@close"));

        // its APK is gone when the user taps update (1.4 replaced it: owner-1.3.apk answers 404): nothing goes to the installer
        AppDriver.server("releaseApp", "1.4", "1.1", false);
        app.click("@update");
        for (int i = 0; i < 20 && app.handedOver.isEmpty(); i++) {
            MineFlows.sleep(250);
            app.settle();
        }
        assertTrue(app.handedOver.toString(), app.handedOver.isEmpty());
        assertTrue(app.screenText(), app.screenText().contains("v1.3\n1. 修复已知问题\n2. 优化使用体验\n开始更新\n"));
    }
}
