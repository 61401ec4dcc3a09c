package com.eltenor.owner;

import android.view.View;
import android.webkit.WebView;

import com.eltenor.owner.platform.web.ex.WebViewExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A home banner and a custom menu open their server links in the app's web screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class WebPageTest {

    @Test
    public void bannerAndCustomMenuOpenTheirPages() {
        String base = System.getProperty("owner.api.url");
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").clickIn("@bvp_main", "@banner_image");
        assertEquals(WebViewExActivity.class, app.top().getClass());
        assertEquals(base + "/web/page/spring-fair", shadowOf((WebView) app.find("@webView")).getLastLoadedUrl());
        // The banner opens its page with share on, so the title bar shows the share button.
        assertEquals(View.VISIBLE, ((WebViewExActivity) app.top()).getTitleBar().getRightView().getVisibility());

        app.back().clickIn("@rv_menu", "更多").click("社区活动");
        assertEquals(WebViewExActivity.class, app.top().getClass());
        assertEquals(base + "/web/page/events", shadowOf((WebView) app.find("@webView")).getLastLoadedUrl());
    }
}
