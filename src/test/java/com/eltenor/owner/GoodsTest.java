package com.eltenor.owner;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.eltenor.owner.module.main.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * With a store the server configured for the community, the Mine tab offers its orders, which
 * open the store's WeChat mini-program through the web screen (WeChat itself is not here).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class GoodsTest {

    @Test
    public void storeOrdersOpenTheMiniProgram() throws Exception {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("我的");
        View order = app.findIn("@rv_service_menu", "订单记录").get(0);
        while (!order.isClickable()) order = (View) order.getParent();
        order.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        String url = web.getStringExtra("url");
        assertTrue(url, url.startsWith("https://wexin_miniprogram.com?query="));
        JSONObject launch = new JSONObject(url.substring(url.indexOf('=') + 1));
        assertEquals("gh_store_fly1001", launch.getString("appid"));
        assertTrue(launch.getString("path"), launch.getString("path").startsWith("pages/order/list?"));
        assertTrue(launch.getString("path"), launch.getString("path").contains("punitKey=FLY1001"));

        app.settle(); // the web screen hands the launch to the WeChat SDK, which finds no WeChat, and closes
        assertEquals(MainActivity.class, app.top().getClass());
    }
}
