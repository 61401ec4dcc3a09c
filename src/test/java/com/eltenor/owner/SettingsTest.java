package com.eltenor.owner;

import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.db.wrapper.GuardDao;
import com.eltenor.owner.em.common.CommonWebEm;
import com.eltenor.owner.module.mine.activity.AboutActivity;
import com.eltenor.owner.platform.web.ex.WebViewExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings clear the cache (and the cached doors), show the about page and open the help centre; the call-settings rows. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class SettingsTest {

    @Test
    public void clearsCacheShowsAboutAndHelp() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("我的").click("设置");
        GuardDao doors = new GuardDao(app.top());
        assertFalse(doors.queryAll().isEmpty()); // the doors the start-up sync cached
        app.click("清除缓存");
        assertTrue(app.tips.toString(), app.tips.contains("清理成功"));
        assertTrue(doors.queryAll().isEmpty());

        app.click("关于我们");
        assertEquals(AboutActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("版本 1.0\n"));
        app.back().click("帮助中心");
        assertEquals(WebViewExActivity.class, app.top().getClass());
        assertEquals(CommonWebEm.Help.url, shadowOf((WebView) app.find("@webView")).getLastLoadedUrl());

        // The call-settings page (reached by its route) names the background-start row
        ARouter.getInstance().build("/App/ActivityCommonSystemSetting").navigation(app.top());
        app.settle();
        assertTrue(app.screenText(), app.screenText().contains("进入设置，允许后台弹出界面\n"));
    }
}
