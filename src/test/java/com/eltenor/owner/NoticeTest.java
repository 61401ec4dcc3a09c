/*
 * Logs in, opens the notice list from Home's card, and checks that the first page holds ten
 * notices. Scrolling loads the rest, 12 in all. Tapping a notice opens it in the web screen, whose
 * URL is built from owner.api.url, and the server logs a reader for that notice. Opening the list
 * again shows the read count.
 */
package com.eltenor.owner;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.module.notice.activity.NoticeActivity;
import com.eltenor.owner.platform.web.ex.WebViewExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's notice card opens the paged notice list; a tap counts the reader and opens the notice. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class NoticeTest {

    @Test
    public void listPagesCountsReadersAndOpensTheNotice() {
        AppDriver app = ContentDriver.loggedIn("13800000001").click("@card_notice");
        assertEquals(NoticeActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("春节期间物业服务安排"));
        // The later notice is absent until the next page loads.
        assertFalse("10 a page", app.screenText().contains("业主大会筹备公告"));

        RecyclerView list = (RecyclerView) app.find("@recyclerView");
        // Scrolls well past the end so the list asks for its next page.
        list.scrollBy(0, 20000);
        app.settle();
        // Ten from the first page plus two from the second.
        assertEquals(12, list.getAdapter().getItemCount());
        // Back to the top so the row to tap is laid out and can be found.
        list.scrollToPosition(0);
        app.settle();

        app.click("关于小区二次供水设施清洗的通知");
        assertEquals(WebViewExActivity.class, app.top().getClass());
        assertEquals(System.getProperty("owner.api.url") + "/web/page/notice-1", shadowOf((WebView) app.find("@webView")).getLastLoadedUrl());
        // The reader is recorded with noticeId "1" and a result of 0.
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("POST /apis/addNoticeReader ruid=\\d+ \\{.*\"noticeId\":\"1\".*-> 0")));

        // Two backs leave the web page and the list; the card then loads the list again, with the
        // new count.
        app.back().back().click("@card_notice");
        assertTrue(app.screenText().contains("阅读量:1"));
    }
}
