package com.eltenor.owner;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bundle.dtd.ui.activity.DtdExpressActivity;
import com.eltenor.owner.bundle.dtd.ui.activity.DtdMainActivity;
import com.eltenor.owner.bundle.dtd.ui.activity.InitActivity;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.platform.web.ex.WebViewExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The errand bundle from its home page (another channel's menu: by route): a takeaway
 * delivery, a shopping errand, door-to-door help and an express pickup, each with its pickers,
 * the order's payment page, and the order records.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ErrandTest {

    private static final String BASE = System.getProperty("owner.api.url");

    @Test
    public void orderPayAndRecords() throws Exception {
        AppDriver app = ContentDriver.loggedIn("13800000001");
        ARouter.getInstance().build("/Dtd/ActivityMain").navigation(app.top());
        app.settle();
        assertTrue(app.screenText().contains("服务时间8:00-20:00，超出时间次日处理。\n跑腿服务\n代取快递\n代取外卖\n代买商品\n帮我办\n更多服务\n万能帮"));

        // Each form filled through its pickers and submitted; a paid order's pay page, a free one's result.
        app.click("@ll_take_away");
        assertTrue(app.screenText().contains("代收点外卖送货上门\n取餐门店\n外卖代收点\n物品规格\n3kg以内\n"));
        // another takeaway service: the count starts again at one
        app.click("@iv_count_add").click("生鲜代收");
        assertEquals("1", ((android.widget.TextView) app.find("@tv_count")).getText().toString());
        app.click("外卖代送");
        app.click("@ll_site_store").click("外卖代收点").click("@ll_service_rule").click("10kg以内");
        app.click("@iv_count_add").click("@tv_submit");
        assertTrue(logged("ERRAND ORDER id=1000 ruid=\\d+ service=外卖代送 addr=1栋1单元101 money=10.0 state=0 sites=\\[\\{\"siteName\":\"外卖代收点\".*num=2 spec=10 remark=# 外卖代送"));
        assertEquals(BASE + "/pay/errand-1000", shadowOf((WebView) app.find("@webView")).getLastLoadedUrl());
        while (!(app.top() instanceof DtdMainActivity)) app.back();
        app.click("@ll_shopping");
        assertTrue(app.screenText().contains("代买服务\n服务说明\n周边商铺代买\n购买门店\n枫林便利店\n"));
        assertTrue(app.screenText().contains("送达地址\n1栋1单元101\n"));
        app.click("@ll_site_store").click("枫林便利店").click("@ll_receive_address").click("1栋1单元101").click("@tv_submit");
        assertTrue(app.tips.contains("请输入参考预估商品费用"));
        app.type("@et_goods_fee", "25.5").type("@et_remark", "买两瓶酱油").click("@tv_submit");
        assertTrue(logged("ERRAND ORDER id=1001 ruid=\\d+ service=代买商品 addr=1栋1单元101 money=4.0 state=0 sites=\\[\\{\"siteName\":\"枫林便利店\".*num=1 goods=25.5 remark=买两瓶酱油"));
        assertEquals(BASE + "/pay/errand-1001", shadowOf((WebView) app.find("@webView")).getLastLoadedUrl());
        while (!(app.top() instanceof DtdMainActivity)) app.back();
        app.click("@ll_help");
        assertTrue(app.screenText().contains("万能帮服务\n服务说明\n搬运、陪伴等\n"));
        assertTrue(app.screenText().contains("服务地址\n1栋1单元101\n"));
        app.click("@ll_receive_address").click("1栋1单元101").click("@ll_time_tomorrow").type("@et_remark", "搬两个箱子").click("@tv_submit");
        assertTrue(logged("ERRAND ORDER id=1002 ruid=\\d+ service=万能帮 addr=1栋1单元101 money=0 state=1 sites=\\[] photos=0 num=\\d+ remark=搬两个箱子"));
        assertTrue(app.screenText().contains("您的服务诉求我们已收到"));
        while (!(app.top() instanceof DtdMainActivity)) app.back();

        // The express pickup with its pickers: the house comes first, the pickup codes are asked for.
        app.click("@ll_express");
        assertEquals(DtdExpressActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("1栋1单元101\n¥3.00\n2个可取件驿站"));
        app.click("@tv_submit");
        assertTrue(app.tips.contains("请填写取件码信息"));
        app.click("@ll_receive_address").click("示例市滨江区江滨路88号");
        app.click("@ll_site_address").click("添加").type("@et_code", "3-2-1001").click("添加取件地址");
        assertTrue(app.screenText().contains("丰巢快递柜\n3-2-1001"));
        app.click("@ll_time_today").click("@tv_submit"); // the agreement is ticked already

        // The order waits for payment; its pay page opens, and paid there the order waits for service.
        assertTrue(logged("ERRAND ORDER id=1003 ruid=\\d+ service=快递代取 addr=1栋1单元101 money=3.0 state=0 "
                + "sites=\\[\\{\"siteName\":\"丰巢快递柜\",\"recipientCode\":\"3-2-1001\"}] photos=0 num=1 remark=# 快递代取"));
        assertEquals(WebViewExActivity.class, app.top().getClass());
        String payPage = BASE + "/pay/errand-1003";
        assertEquals(payPage, shadowOf((WebView) app.find("@webView")).getLastLoadedUrl());
        assertTrue(PropertyFeeTest.get(payPage).contains("应付 3.00"));
        while (!(app.top() instanceof DtdMainActivity)) app.back();
        app.click("订单记录");
        assertTrue(app.screenText().contains("快递代取\n待支付\n需求信息：# 快递代取"));
        app.click("需求信息：# 外卖代送"); // the takeaway's rule with its unit
        assertTrue(app.screenText(), app.screenText().contains("规格\n10kg以内\n"));
        app.back().back();
        assertTrue(PropertyFeeTest.get(payPage + "?confirm=1").contains("已支付 3.00")); // the payer pays on the page
        assertTrue(logged("ERRAND PAID id=1003 money=3.00 待支付 -> 待服务"));

        // The records by state, an order's detail and progress; receipt confirmed, then rated.
        app.click("订单记录");
        assertTrue(app.screenText().contains("快递代取\n待服务\n需求信息：# 快递代取"));
        app.clickIn("@tab_layout", "待确认收货");
        assertTrue(logged("POST /app/personal/getErrandServiceOrderPage ruid=\\d+ \\{.*\"orderState\":3.*"));
        assertEquals(1, ((RecyclerView) app.find("@rv_main")).getAdapter().getItemCount());
        app.click("需求信息：两个包裹");
        assertTrue(app.screenText().contains("订单状态\n待确认收货\n服务名称\n快递代取"));
        app.click("服务进度");
        assertTrue(app.screenText().contains("已接单\n2026-01-10 01:10\n管家李师傅已接单\n"));
        assertTrue(app.screenText().contains("已送达\n2026-01-10 02:30\n已放门口\n"));
        assertTrue("the delivery's two photos", app.screenText().contains("共2张，点击可查看"));
        app.click("基础信息").click("确认收货").click("确定");
        assertTrue(logged("ERRAND CONFIRM id=1 待确认收货 -> 已完成"));
        assertTrue(app.screenText().contains("订单状态\n已完成"));
        app.click("@tv_evaluate");
        // A slow drag from the fifth star to the second, in steps under the touch slop, rates 2.
        View bar = app.find("@rating_bar");
        android.graphics.Rect stars = new android.graphics.Rect();
        bar.getGlobalVisibleRect(stars);
        float y = stars.exactCenterY(), from = stars.left + stars.width() * 0.9f, to = stars.left + stars.width() * 0.3f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, y, 0));
        for (float x = from; x > to; x -= 2) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, y, 0));
        assertTrue(app.screenText(), app.screenText().contains("2分"));
        app.type("@et_content", "送得很快").click("@btn_submit");
        assertTrue(logged("ERRAND RATED id=1 level=2 content=送得很快"));
        assertTrue(app.screenText().contains("感谢您的评价"));
        app.click("@btn_submit").back();

        // Cancel: an order waiting for service.
        app.clickIn("@tab_layout", "待服务").click("需求信息：一个包裹");
        app.click("取消订单");
        if (app.find("确定") != null) app.click("确定");
        assertTrue(logged("ERRAND CANCEL id=3 待服务 -> 已关闭"));

        // The bundle's gate opens the errand home with a valid token, else login first.
        while (app.activities().size() > 1) app.back();
        app.top().startActivity(new Intent(app.top(), InitActivity.class));
        app.settle();
        assertEquals(DtdMainActivity.class, app.top().getClass());
        app.back();
        HttpTokenCompat.get().removeToken();
        app.top().startActivity(new Intent(app.top(), InitActivity.class));
        app.settle();
        app.login("13800000001", "secret123");
        for (int i = 0; i < 20 && !(app.top() instanceof DtdMainActivity); i++) {
            ContentDriver.sleep(500);
            app.settle();
        }
        assertEquals(DtdMainActivity.class, app.top().getClass());
    }

    private static boolean logged(String regex) {
        return AppDriver.serverLog().stream().anyMatch(l -> l.matches(regex));
    }
}
