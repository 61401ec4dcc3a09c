/*
 * Checks that the 社区 tab, opened after closing Home's tip, fills each section with its text: the
 * header's office names, the honours, the two life-service menus and the news. It then taps the
 * office name and checks that the web screen loaded its about page under the base URL.
 */
package com.eltenor.owner;

import android.webkit.WebView;

import com.eltenor.owner.platform.web.ex.WebViewExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Description tab shows the community's property office, honours, life services and news; the header opens the about page. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class DescriptionTabTest {

    @Test
    public void showsTheCommunityInformation() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("社区");
        assertEquals("枫林苑客服中心\n枫林物业服务中心\n", app.textIn("@header_layout"));
        assertEquals("市级优秀物业管理小区\n", app.textIn("@bvp_honor"));
        assertEquals("家政保洁\n家电维修\n", app.textIn("@life_menu_recycler"));
        assertEquals("小区新增电动车充电桩\n", app.textIn("@news_recycler"));

        app.click("枫林物业服务中心");
        assertEquals(WebViewExActivity.class, app.top().getClass());
        // The URL is read from the WebView's shadow, which records the last loadUrl call.
        assertEquals(System.getProperty("owner.api.url") + "/web/page/about-1001", shadowOf((WebView) app.find("@webView")).getLastLoadedUrl());
    }
}
