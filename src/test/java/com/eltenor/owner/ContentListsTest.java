package com.eltenor.owner;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.R;
import com.eltenor.owner.module.monitoring.activity.MonitoringListActivity;
import com.eltenor.owner.module.monitoring.activity.MonitoringWebPlayActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The community's content lists, each from the stand-in, paged where the code pages,
 * and a tap doing what the code says (a page in the web screen, a read mark, the camera player).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ContentListsTest {

    private static final String BASE = System.getProperty("owner.api.url");

    @Test
    public void listsPageAndOpenTheirLinks() throws Exception {
        AppDriver app = ContentDriver.loggedIn("13800000001");

        // Events (another channel's home tile: by route); a tap marks the event read.
        open(app, "/App/ActivityPropertyEventList");
        assertEquals(6, pagedCount(app, "@recyclerView", "@refreshLayout"));
        assertEquals(BASE + "/web/page/events", url(app, "元旦游园会"));
        assertTrue(logged("POST /apis/setReadStatus ruid=\\d+ \\{.*\"type\":3.*"));
        app.back();

        // Honours and news: the seed's first, then the rest.
        open(app, "/App/ActivityPropertyHonorList");
        assertEquals(6, pagedCount(app, "@recyclerView", "@refreshLayout"));
        assertEquals(BASE + "/web/page/honor-1", url(app, "市级优秀物业管理小区"));
        app.back();
        open(app, "/App/ActivityPropertyNewsList");
        assertEquals(6, pagedCount(app, "@recyclerView", "@refreshLayout"));
        assertEquals(BASE + "/web/page/news-1", url(app, "冬季防滑提示"));
        app.back();

        // Life services: the Description tab's menu opens its merchants.
        app.click("社区").click("家政保洁");
        assertEquals(6, pagedCount(app, "@recyclerView", "@refreshLayout"));
        assertEquals(BASE + "/web/page/housekeeping", url(app, "阿姨到家"));
        app.back().click("首页");

        // Recommendations, business cards and votes: from Home.
        app.click("物业推荐");
        assertEquals(6, pagedCount(app, "@rv_main", "@srl_main"));
        assertEquals(BASE + "/web/page/store", url(app, "社区早餐店"));
        app.back();
        app.click("@tv_bc_more");
        assertEquals(BASE + "/web/page/store", url(app, "社区便利店"));
        app.back();
        app.click("服务评价");
        assertEquals(6, pagedCount(app, "@recyclerView", "@refreshLayout"));
        String vote = url(app, "电动车棚加装方案");
        assertTrue(vote, vote.matches(java.util.regex.Pattern.quote(BASE + "/web/page/vote?id=1") + "&ruid=\\d+&ft=1"));
        app.back();

        // Cameras (another channel's menu: by route), page by page; the player stops at maxPlayTime.
        open(app, "/App/ActivityMonitoringList");
        assertEquals(MonitoringListActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("南门广场\n在线"));
        assertTrue("both pages of cameras on a screen the first does not fill", app.screenText().endsWith("游泳池\n在线\n播放\n会所大堂\n在线\n播放\n"));
        assertTrue(logged("POST /apis/getVideoLiveList ruid=\\d+ \\{\"page\":3,.*"));
        app.top().findViewById(R.id.play).performClick(); // the first camera's
        app.settle();
        assertEquals(MonitoringWebPlayActivity.class, app.top().getClass());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        app.settle();
        assertEquals(MonitoringListActivity.class, app.top().getClass());
    }

    private static void open(AppDriver app, String route) {
        ARouter.getInstance().build(route).navigation(app.top());
        app.settle();
    }

    /** The rows of the list after loading more until a page comes back empty. */
    private static int pagedCount(AppDriver app, String list, String refresh) {
        RecyclerView rv = (RecyclerView) app.find(list);
        if (rv == null) throw new AssertionError("no " + list + " on " + app.describe() + AppDriver.serverLog().subList(AppDriver.serverLog().size() - 5, AppDriver.serverLog().size()));
        int before;
        do {
            before = rv.getAdapter().getItemCount();
            ((SmartRefreshLayout) app.find(refresh)).autoLoadMore();
            app.settle();
        } while (rv.getAdapter().getItemCount() > before);
        return before;
    }

    /** Taps the row and returns the page the web screen was asked to show. */
    private static String url(AppDriver app, String row) throws InterruptedException {
        Intent web = ContentDriver.tapForIntent(app, row);
        assertTrue(web.getComponent().getClassName().endsWith("WebViewExActivity"));
        return web.getStringExtra("url");
    }

    private static boolean logged(String regex) {
        return AppDriver.serverLog().stream().anyMatch(l -> l.matches(regex));
    }
}
