package com.eltenor.owner;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bean.property.PrepayInfo;
import com.eltenor.owner.bundle.propertyfee.ui.activity.InitActivity;
import com.eltenor.owner.bundle.propertyfee.ui.activity.PropertyFeeMainActivity;
import com.eltenor.owner.module.meterfee.activity.MeterFeeRecordActivity;
import com.eltenor.owner.module.pay.propfee.activity.PropFee3RecordActivity;
import com.eltenor.owner.module.pay.propfee.activity.PropFeeBillDetailActivity;
import com.eltenor.owner.platform.web.ex.WebViewExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The property-fee bundle's gate (no token: login first), fee records from the fee screen,
 * prepaid balances and their recharges, meter fee records and recharge page.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class FeeAccountsTest {

    @Test
    public void bundleGateRecordsBalancesAndMeters() {
        com.eltenor.owner.base.architecture.media.MediaUtils.getDefault().putBoolean("agreedPrivacyPolicy", true);
        AppDriver app = AppDriver.launch().register("13800000001", "secret123");
        app.top().startActivity(new Intent(app.top(), InitActivity.class));
        app.settle().login("13800000001", "secret123");
        for (int i = 0; i < 20 && !(app.top() instanceof PropertyFeeMainActivity); i++) app.settle();
        assertEquals(PropertyFeeMainActivity.class, app.top().getClass());

        // The fee screen's "缴费记录": bills, payments (→ their bills), charges, balances.
        ARouter.getInstance().build("/App/ActivityPropertyFeeFee").navigation(app.top());
        app.settle().click("缴费记录");
        assertEquals(PropFee3RecordActivity.class, app.top().getClass());
        String screen = app.screenText();
        assertTrue(screen, screen.startsWith("1栋1单元101\n电子发票\n账单\n缴费记录\n续费\n充值\n余额\n"));
        assertTrue(screen, screen.contains("物业缴费\n支付人: 物业前台\n支付途径: 账单缴费\n"));
        app.click("支付人: 物业前台");
        assertEquals(PropFeeBillDetailActivity.class, app.top().getClass());
        assertTrue(app.screenText(), app.screenText().contains("物业服务费"));

        // Prepaid balances by their route, with the house as the fee screen knows it: balances, then the records of the first.
        PrepayInfo.House house = new PrepayInfo.House();
        house.setBurId(110101);
        house.setHinfo("1栋1单元101");
        ARouter.getInstance().build("/App/ActivityPropertyFeeRecharge").withSerializable("house", house).navigation(app.top());
        screen = app.settle().screenText();
        assertTrue(screen, screen.startsWith("1栋1单元101\n物业服务费\n¥120.00\n公共能耗费\n¥30.50\n续费3个月\n2025-04-02 09:30\n¥780.00\n"));

        // Meter fees by their route: the house, the records (recharge, deduction, refund), the recharge page.
        ARouter.getInstance().build("/App/ActivityMeterFeeMain").navigation(app.top());
        app.settle();
        assertTrue(app.screenText().startsWith("当前房屋\n1栋1单元101\n充值\n"));
        app.click("充值记录");
        assertEquals(MeterFeeRecordActivity.class, app.top().getClass());
        screen = app.screenText();
        assertTrue(screen, screen.contains("电表\nEM110101\n交易途径：微信支付\n充值时间：2025-12-01 08:12\n+200.00\n"));
        assertTrue(screen, screen.contains("用量(度/吨)：86.1\n"));
        assertTrue(screen, screen.contains("余额：¥101.43\n单价：0.58\n")); // a deduction's balance and its rate
        assertTrue(screen, screen.contains("原路退回"));
        app.back().click("充值");
        assertEquals(WebViewExActivity.class, app.top().getClass());
        assertTrue(app.top().getIntent().getStringExtra("url").contains("&burId=110101"));
    }
}
