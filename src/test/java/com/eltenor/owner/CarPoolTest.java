/*
 * Walks a car pool from its list route through its cars, a brand filter, unbinding a plate, adding
 * a plate with all details, and the pool's parks with their pay link, then checks the list opened
 * by /App/ActivityPropertyHousePlList. Server effects are read back from AppDriver.serverLog, and
 * each opened link from ParkingTest.webUrl.
 */
package com.eltenor.owner;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Car pools opened by their route: list, detail with statistics, search, unbind, add a plate
 * with details, the pool's parks and their pay link; the empty parking lots.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class CarPoolTest {

    @Test
    public void poolsAndTheirPlates() {
        // The server's base URL, set as owner.api.url by AppTestRunner before any app starts; both
        // expected page links are built from it.
        String base = System.getProperty("owner.api.url");
        AppDriver app = VisitorInviteTest.home("13800000001");
        ARouter.getInstance().build("/App/ActivityCarPoolList").navigation(app.top());
        app.settle();
        assertTrue(app.describe(), app.screenText().contains("枫林苑地下车位池\n枫林苑\n"));
        assertTrue(app.screenText().contains("在场车辆数：1个\n"));

        app.click("@tv_car_list");
        assertTrue(app.describe(), app.screenText().contains("总车辆数：2辆，入场车辆数：1辆\n粤B12345\nLFV2A21K0A3000001\n大众  白色  朗逸  ¥ 12万\n解绑\n粤B66666\n"));
        app.click("筛选").type("@carBrand", "丰田").click("确定");
        // Brand 丰田 must leave 粤B66666 and drop 粤B12345, so the 解绑 that follows can only hit
        // 粤B66666.
        assertTrue(app.describe(), app.screenText().contains("粤B66666") && !app.screenText().contains("粤B12345"));
        app.click("解绑").click("确定");
        assertTrue(AppDriver.serverLog().contains("POOL 301 unbound 粤B66666"));
        // Both counts drop by one (2 to 1 cars, 1 to 0 entered), so the unbound plate was the
        // entered one.
        assertTrue(app.describe(), app.screenText().contains("总车辆数：1辆，入场车辆数：0辆"));

        app.click("@add_car");
        app.type("@carNo", "粤B77777").type("@carFrame", "LSVAB4BR0EN000002").type("@carBrand", "比亚迪")
                .type("@carColor", "蓝色").type("@carSeries", "汉").type("@carPrice", "25万").type("@remark", "新车");
        // The counter shows the length of LSVAB4BR0EN000002, which has 17 characters.
        assertEquals("17/17\n", app.textIn("@frameTextLength"));
        app.click("@bt_commit");
        assertEquals("添加成功", app.tips.get(app.tips.size() - 1));
        assertTrue(app.describe(), app.screenText().contains("粤B77777\nLSVAB4BR0EN000002\n比亚迪  蓝色  汉  ¥ 25万\n新车\n"));
        // This line is matched by its prefix, so anything logged after the plate is not checked.
        assertTrue(AppDriver.serverLog().stream().anyMatch(line -> line.startsWith("POOL 301 bound 粤B77777")));

        app.back().click("@tv_car_port_list");
        assertTrue(app.describe(), app.screenText().contains("B1停车场\n有效期："));
        // clickIn restricts the tap to the list, so a same text elsewhere on screen is not hit.
        app.clickIn("@recyclerView", "B1停车场");
        assertEquals(base + "/web/page/parking-1001?park=3011", ParkingTest.webUrl(app));

        // The empty parking lots, opened by their route; a lot opens its link.
        app.back().back().back();
        ARouter.getInstance().build("/App/ActivityPropertyHousePlList").navigation(app.top());
        app.settle();
        assertTrue(app.describe(), app.screenText().startsWith("家电清洗套餐\n¥99\n上门开锁换锁\n¥60起\n"));
        app.click("家电清洗套餐");
        assertEquals(base + "/web/page/cleaning", ParkingTest.webUrl(app));
    }
}
