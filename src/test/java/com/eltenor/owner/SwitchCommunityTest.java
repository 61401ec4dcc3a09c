/*
 * Opens the community list from Home's name and checks both communities with their addresses. It
 * then taps one and checks that the server log names its punitId for this user's ruid and that
 * Home shows the new name and notice.
 */
package com.eltenor.owner;

import com.eltenor.owner.module.house.SwitchCMUActivity;
import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.platform.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The community name on Home lists the user's communities; a tap makes one current on the server and Home reloads. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class SwitchCommunityTest {

    @Test
    public void switchesToAnotherCommunity() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("@ll_current_punit");
        assertEquals(SwitchCMUActivity.class, app.top().getClass());
        assertEquals("枫林苑\n示例市滨江区江滨路88号\n滨江花园\n示例市滨江区滨盛路16号\n", app.textIn("@my_home_rv"));

        app.click("滨江花园");
        assertEquals(MainActivity.class, app.top().getClass());
        // contains on the log list needs a whole line to match exactly, including the ruid read
        // from UserManager.
        assertTrue(AppDriver.serverLog().contains("CURRENT punit ruid=" + UserManager.getInstance().getUser().getRuid() + " punitId=1002"));
        assertEquals("滨江花园\n", app.textIn("@ll_current_punit"));
        // Only the new community's notice in the marquee shows that Home reloaded.
        assertEquals("滨江花园停车场划线施工通知\n", app.textIn("@marquee_view"));
    }
}
