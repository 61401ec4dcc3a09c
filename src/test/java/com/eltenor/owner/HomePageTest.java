/*
 * Logs in, taps @iv_close, then checks the home screen's views against the seeded community: name,
 * two banners, the notice marquee, menu labels and one business row. A pull to refresh, started
 * through autoRefresh, is proved by counting index requests in the server log.
 */
package com.eltenor.owner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The home page shows the current community's data from the server and reloads it on pull to refresh. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class HomePageTest {

    @Test
    public void showsCommunityDataAndRefreshes() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close");

        assertEquals("枫林苑\n", app.textIn("@ll_current_punit"));
        assertEquals(2, ((BannerViewPager<?, ?>) app.find("@bvp_main")).getData().size());
        assertEquals("关于小区二次供水设施清洗的通知\n", app.textIn("@marquee_view"));
        assertEquals("一键开门\n物业报修\n示例商城\n联系物业\n更多\n", app.textIn("@rv_menu"));
        assertEquals("社区便利店\n", app.textIn("@rv_bc"));

        long before = indexCalls();
        ((SmartRefreshLayout) app.find("@srl_main")).autoRefresh();
        app.settle();
        assertEquals(before + 1, indexCalls());
    }

    /**
     * Counts the POST /apis/getPunitIndexInfo lines logged so far; comparing before and after a
     * refresh shows exactly one new fetch, e.g. 1 then 2.
     */
    private static long indexCalls() {
        return AppDriver.serverLog().stream().filter(line -> line.startsWith("POST /apis/getPunitIndexInfo")).count();
    }
}
