package com.eltenor.owner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.module.pay.propfee.activity.PropFeeBillHistoryActivity;
import com.eltenor.owner.platform.web.ex.WebViewExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Bill history and online-paid bills (Mine → "物业费记录"), unpaid bills (reload on return). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class FeeRecordsTest {

    @Test
    public void historyInvoicesAndUnpaidBills() throws Exception {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("我的").click("物业费记录");
        assertEquals(PropFeeBillHistoryActivity.class, app.top().getClass());
        String screen = app.screenText();
        // Paid bills of the seed's history, newest first; pay times are the server's epoch seconds.
        assertTrue(screen, screen.contains("历史账单\n开票\n1栋1单元101\n2025-07至2025-09\n前台现金\n¥42.30\n公共能耗费\n"));
        assertTrue(screen, screen.contains("在线支付\n¥780.00\n物业服务费\n"));
        app.click("物业服务费");
        String receipt = app.top().getIntent().getStringExtra("url");
        assertTrue(receipt, receipt.matches(".*/pay/receipt-\\d+\\?no=B\\d{8}&ruid=\\d+"));
        assertTrue(PropertyFeeTest.get(receipt).contains("物业服务费 2025-07至2025-09<br>780.00 在线支付"));

        // Only bills paid online can be invoiced.
        app.back();
        ARouter.getInstance().build("/App/ActivityPropertyFeeBillHistoryOnlinePay").navigation(app.top());
        screen = app.settle().screenText();
        assertTrue(screen, screen.contains("在线支付\n¥780.00\n物业服务费\n"));
        assertFalse(screen, screen.contains("前台现金"));

        // The unpaid bills; one is paid on its page, and the list is fresh on return.
        app.back().back();
        ARouter.getInstance().build("/App/ActivityPropertyFeeBillHistoryUnPaid").navigation(app.top());
        screen = app.settle().screenText();
        assertTrue(screen, screen.contains("未缴账单\n1栋1单元101\n2025-10至2025-12\n¥780.00\n1栋1单元101\n2025-10至2025-12\n¥45.60\n"));
        app.click("¥45.60");
        assertEquals(WebViewExActivity.class, app.top().getClass());
        String page = app.top().getIntent().getStringExtra("url");
        assertTrue(page, page.contains("/pay/bill-2"));
        PropertyFeeTest.get(page + "&confirm=1");
        assertTrue(AppDriver.serverLog().contains("PAID bills=[2] burId=110101 money=45.60"));
        screen = app.back().screenText();
        assertTrue(screen, screen.contains("¥780.00\n"));
        assertFalse(screen, screen.contains("¥45.60"));

        // A push "UnpaidFee" through the app's own dispatch: the popup opens the fee screen.
        WorkOrderTest.push(app, "缴费提醒", "您有物业费待缴", "{\"cmd\":\"UnpaidFee\",\"data\":{\"punitId\":1001}}");
        app.click("您有物业费待缴");
        assertEquals(com.eltenor.owner.module.pay.propfee.activity.PropFee3Activity.class, app.top().getClass());
        assertTrue(app.screenText(), app.screenText().contains("1栋1单元101\n您有待缴费用\n¥780.00\n"));
    }
}
