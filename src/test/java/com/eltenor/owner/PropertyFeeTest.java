package com.eltenor.owner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.platform.web.ex.WebViewExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** From the Home fee reminder: the room's bills and balance, a prepay order through ArrearsDialog, paying on the pay pages. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class PropertyFeeTest {

    @Test
    public void prepaysAndPaysTheBills() throws Exception {
        AppDriver app = AppDriver.loggedIn("13800000001").click("¥825.60");
        String screen = app.screenText();
        // One page per room: what the room owes (both seed bills) and its prepaid balances (120.00 + 30.50).
        assertTrue(screen, screen.contains("预缴全年物业费享九五折\n1栋1单元101\n您有待缴费用\n¥825.60\n余额: 150.50\n去缴费\n"));
        assertTrue(screen, screen.contains("续费3个月\n季度\n续费12个月\n年度\n请选择充值方式\n"));

        app.click("续费3个月").click("付款");
        assertTrue(app.screenText().contains("请核对付款信息\n房间信息: 1栋1单元101\n物业服务费 2.60元/㎡·月 × 100㎡ × 3个月\n付款(780.00)\n"));
        app.click("付款(780.00)");
        assertEquals(WebViewExActivity.class, app.top().getClass());
        String orderPage = app.top().getIntent().getStringExtra("url");
        assertTrue(orderPage, orderPage.matches(".*/pay/order-P\\d{6}"));
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("ORDER prepay no=P\\d{6} ruid=\\d+ burId=110101 template=11 money=780.00")));
        assertTrue(get(orderPage + "?confirm=1").contains("已支付 780.00")); // the payer pays on the pay page

        app.back().click("去缴费");
        String billPage = app.top().getIntent().getStringExtra("url");
        assertTrue(billPage, billPage.endsWith("/pay/room-110101"));
        assertTrue(get(billPage).contains("合计 825.60"));
        get(billPage + "?confirm=1");
        assertTrue(AppDriver.serverLog().contains("PAID bills=[1,2] burId=110101 money=825.60"));

        // Back on the fee screen, opened again: paid up, and the prepaid 780.00 is in the balance.
        app.back().back();
        ARouter.getInstance().build("/App/ActivityPropertyFeeFee").navigation(app.top());
        screen = app.settle().screenText();
        assertTrue(screen, screen.contains("1栋1单元101\n您已缴清费用\n余额: 930.50\n"));
        assertFalse(screen, screen.contains("去缴费"));
    }

    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
