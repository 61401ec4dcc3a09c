package com.eltenor.owner;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.module.menu.ItemMoveListener;
import com.eltenor.owner.module.menu.activity.ChannelMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** "更多" lists every menu the community allows plus its custom menus; the edited grid is saved and Home shows it. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class MenuEditTest {

    @Test
    public void removesAddsAndReordersHomeMenus() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").clickIn("@rv_menu", "更多");
        assertEquals(ChannelMenuActivity.class, app.top().getClass());
        assertEquals("一键开门\n物业报修\n示例商城\n联系物业\n社区活动\n装修指南\n", app.textIn("@previewRecyclerView"));

        app.click("编辑").clickIn("@editRecyclerView", "物业报修").click("装修指南");
        RecyclerView grid = (RecyclerView) app.find("@editRecyclerView");
        ((ItemMoveListener) grid.getAdapter()).onItemMove(4, 1); // what dragging the fourth cell onto the first does
        app.click("完成").back();

        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("装修指南\n一键开门\n示例商城\n联系物业\n更多\n", app.textIn("@rv_menu"));
    }
}
