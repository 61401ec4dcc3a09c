package com.eltenor.owner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The rules of the menu editor: a menu the community's permissions lack (1001 grants A, D, E, G: no parking
 * fee "J") is not offered, on Home or under "更多"; the home menu selection is kept per user and
 * per community.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class MenuRulesTest {

    private static final String DEFAULT_1001 = "一键开门\n物业报修\n示例商城\n联系物业\n更多\n";

    @Test
    public void permissionsGateMenusAndSelectionIsPerUserAndCommunity() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close");
        assertEquals(DEFAULT_1001, app.textIn("@rv_menu"));
        app.clickIn("@rv_menu", "更多");
        assertEquals("一键开门\n物业报修\n示例商城\n联系物业\n社区活动\n装修指南\n", app.textIn("@previewRecyclerView"));
        app.back();

        switchTo(app, "滨江花园");
        assertEquals("一键开门\n物业报修\n缴停车费\n示例商城\n联系物业\n更多\n", app.textIn("@rv_menu"));
        app.clickIn("@rv_menu", "更多").click("编辑").clickIn("@editRecyclerView", "物业报修").click("完成").back();
        assertEquals("一键开门\n缴停车费\n示例商城\n联系物业\n更多\n", app.textIn("@rv_menu"));

        switchTo(app, "枫林苑");
        assertEquals(DEFAULT_1001, app.textIn("@rv_menu"));

        app.click("我的").click("设置").click("退出登录").click("确定");
        app.register("13800000002", "secret123").login("13800000002", "secret123");
        assertEquals(DEFAULT_1001, app.textIn("@rv_menu"));
    }

    private static void switchTo(AppDriver app, String community) {
        app.click("@ll_current_punit").click(community);
        if (app.find("@iv_close") != null) app.click("@iv_close");
    }
}
