/*
 * Logs in and checks the main shell: the sync calls it made to the server, the tab bar with its
 * unread count, tab switching through the ViewPager2, and the fragments it holds. It also checks
 * back handling: back on another tab returns to the first, and two presses on the first kill the
 * process.
 */
package com.eltenor.owner;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import androidx.viewpager2.widget.ViewPager2;

import com.eltenor.owner.module.main.fragment.DescriptionFragment;
import com.eltenor.owner.module.main.fragment.HaiwenHomeFragment;
import com.eltenor.owner.module.main.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After login the main shell syncs with the server, shows the unread badge, switches tabs, and back twice leaves. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class MainShellTest {

    @Test
    public void tabsSyncBadgeAndBackTwice() {
        AppDriver app = AppDriver.loggedIn("13800000001");
        List<String> log = AppDriver.serverLog();
        // Each call must appear as a POST line carrying the ruid.
        for (String call : new String[]{"getPunitInfoByRuid", "getDoorChannel", "getPunitListByRuid",
                "app/personal/getAppConfig", "getAuthMenuList", "getUnreadMsgCount"}) {
            assertTrue(call, log.stream().anyMatch(line -> line.startsWith("POST /") && line.contains(call + " ruid=")));
        }
        // The 3 after 消息 is the unread badge, read as its own text.
        assertEquals("首页\n社区\n开门\n消息\n3\n我的\n", app.textIn("@tab_navigation"));

        app.click("@iv_close");
        ViewPager2 pager = (ViewPager2) app.find("@view_pager");
        app.click("社区");
        assertEquals(1, pager.getCurrentItem());
        app.click("我的");
        // Pages follow the tab order: 首页 0, 社区 1, 开门 2, 消息 3, 我的 4.
        assertEquals(4, pager.getCurrentItem());
        List<androidx.fragment.app.Fragment> pages = ((androidx.fragment.app.FragmentActivity) app.top()).getSupportFragmentManager().getFragments();
        assertTrue(pages.get(0) instanceof HaiwenHomeFragment);
        assertTrue(pages.stream().anyMatch(f -> f instanceof DescriptionFragment));
        assertTrue(pages.stream().anyMatch(f -> f instanceof MineFragment));

        // Back from another tab returns to the first instead of leaving.
        app.back();
        assertEquals(0, pager.getCurrentItem());
        Activity home = app.top(); // twice within two seconds, as a user would
        home.onBackPressed();
        // Runs the main looper so the prompt is on screen before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.screenText().contains("再按一次退出应用"));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // The second press kills the process, which ShadowProcess records.
        home.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
