package com.eltenor.owner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The unread count on the Message tab is the server's: it is asked again when the message list
 * changes and when Home comes back to the front, e.g. after a message was opened (and so read).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class UnreadCountTest {

    @Test
    public void badgeFollowsTheServersUnreadCount() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close");
        assertEquals("首页\n社区\n开门\n消息\n3\n我的\n", app.textIn("@tab_navigation"));

        app.click("消息").click("编辑").click("施工通知").click("标为已读"); // the list changed: the count is asked again
        assertEquals("首页\n社区\n开门\n消息\n2\n我的\n", app.textIn("@tab_navigation"));
        assertTrue("marked read, not deleted", app.screenText().contains("施工通知"));

        app.click("@right_bt").click("停水通知").back(); // opened, so read; Home comes back to the front
        assertEquals("首页\n社区\n开门\n消息\n1\n我的\n", app.textIn("@tab_navigation"));
    }
}
