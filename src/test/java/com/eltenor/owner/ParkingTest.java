package com.eltenor.owner;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.auth.AuthConstant;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.menu.ChannelMenu;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.web.ex.WebViewExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Parking-spot and valet pages, lock a car, pay a parking fee (by plate and monthly card), the fee records and their filter. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ParkingTest {

    /** Clicks the pay button of the list row that shows the text. */
    static AppDriver pay(AppDriver app, String rowText) {
        return tapInRow(app, rowText, "pay_view");
    }

    /** Clicks the view with the id in the list row that shows the text. */
    static AppDriver tapInRow(AppDriver app, String rowText, String id) {
        View v = app.find(rowText);
        if (v == null) throw new AssertionError("nothing shows " + rowText + " on " + app.describe());
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.findViewById(app.top().getResources().getIdentifier(id, "id", app.top().getPackageName())).performClick();
        return app.settle();
    }

    static String webUrl(AppDriver app) {
        assertEquals(WebViewExActivity.class, app.top().getClass());
        return shadowOf((WebView) app.find("@webView")).getLastLoadedUrl();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void locksPaysAndListsFees() throws Exception {
        String base = System.getProperty("owner.api.url");
        AppDriver app = VisitorInviteTest.home("13800000001");
        // Menus 10 (parking-spot application) and 12 (valet parking) exist only in another
        // channel's menu set; given to the home menu, the app's own click handler opens their pages.
        RecyclerView menu = (RecyclerView) app.find("@rv_menu");
        ChannelMenu spot = new ChannelMenu(ChannelMenu._ParkingSpotCharge, "车位缴费", R.mipmap.haiwen_ic_menu_parking_fee, AuthConstant.ParkingSpotCharge, true);
        ChannelMenu valet = new ChannelMenu(ChannelMenu._ValetParkingFee, "代客泊车", R.mipmap.haiwen_ic_menu_parking_fee, null, true);
        spot.setHasPermission(true);
        valet.setHasPermission(true);
        ((BaseQuickAdapter<ChannelMenu, ?>) menu.getAdapter()).addData(spot);
        ((BaseQuickAdapter<ChannelMenu, ?>) menu.getAdapter()).addData(valet);
        app.settle().clickIn("@rv_menu", "车位缴费");
        User user = UserManager.getInstance().getUser();
        assertEquals("https://wx.owner-portal.example/pfee/parklot?k=" + user.getPunitKey() + "&ruid=" + user.getRuid(), webUrl(app));
        app.back().clickIn("@rv_menu", "代客泊车");
        assertEquals(base + "/web/page/parking-1001", webUrl(app));
        app.back();

        CarTest.addCar(app, "粤B12345");
        CarTest.addCar(app, "粤B88888");
        // 滨江花园 (1002) offers the parking-fee menu; its car park holds 粤B12345 for 150 minutes.
        app.click("首页").click("@ll_current_punit").click("滨江花园");
        if (app.find("@iv_close") != null) app.click("@iv_close");

        // Car lock, opened by its route: lock and unlock the parked car.
        ARouter.getInstance().build("/App/ActivityLockCarLock").navigation(app.top());
        app.settle();
        assertEquals("粤B12345\n锁车\n滨江花园\n粤B88888\n锁车\n不在场内\n", app.textIn("@lock_recyclerView"));
        app.clickIn("@lock_recyclerView", "锁车");
        assertEquals("锁车成功", app.tips.get(app.tips.size() - 1));
        assertTrue(AppDriver.serverLog().contains("CAR locked punitId=1002 plate=粤B12345"));
        app.clickIn("@lock_recyclerView", "解锁");
        assertEquals("解锁成功", app.tips.get(app.tips.size() - 1));
        assertTrue(AppDriver.serverLog().contains("CAR unlocked punitId=1002 plate=粤B12345"));
        // The car outside carries its lock state too: its button answers.
        tapInRow(app, "不在场内", "lock_view");
        assertEquals("该车辆不在场内！", app.tips.get(app.tips.size() - 1));
        app.back();

        // The user leaves the monthly cards before their list arrives (its request held till then):
        // the late reply must not crash the app, as an error the main thread does not catch would.
        app.clickIn("@rv_menu", "缴停车费");
        List<Runnable> held = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(held::add));
        app.click("月卡续费").back();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> { throw new AssertionError("the app crashed", e); });
        held.forEach(Runnable::run);
        assertEquals("MainActivity", app.settle().top().getClass().getSimpleName());
        Thread.currentThread().setUncaughtExceptionHandler(null);

        // By plate, 3 started hours at 4 yuan; the pay page opens in the web screen, and is paid.
        app.clickIn("@rv_menu", "缴停车费");
        assertTrue(app.describe(), app.screenText().contains("粤B12345\n缴费\n¥ 12\n滨江花园\n"));
        pay(app, "¥ 12");
        String page = new URI(webUrl(app)).toASCIIString();
        assertEquals(new URI(base + "/pay/parking-1002-" + user.getRuid() + "-4-粤B12345").toASCIIString(), page);
        assertTrue(PropertyFeeTest.get(page).contains("应付 12.00"));
        assertTrue(PropertyFeeTest.get(page + "?confirm=1").contains("已支付 12.00"));
        assertTrue(AppDriver.serverLog().contains("PARKING PAID punitId=1002 plate=粤B12345 money=12.00"));
        app.back().click("月卡续费");
        assertTrue(app.describe(), app.screenText().contains("粤B88888\n有效期至：2026-12-31\n缴费\n停车场：滨江花园\n"));
        pay(app, "粤B88888");
        assertTrue(PropertyFeeTest.get(new URI(webUrl(app)).toASCIIString()).contains("粤B88888 滨江花园<br>月租 有效期至 2026-12-31<br>应付 300.00"));

        // All records, then the last month's only.
        app.back().back().click("我的").click("停车缴费记录");
        String all = app.screenText();
        assertTrue(all, all.contains("粤B12345") && all.contains("实付：¥ 300.00") && all.contains("实付：¥ 15.00"));
        assertTrue(all, all.contains("滨江花园") && all.contains("实付：¥ 12.00"));
        // 选择 opens the periods, which start closed, and closes them again.
        assertFalse(app.top().findViewById(R.id.seek_one_month).isShown());
        app.click("选择");
        assertTrue(app.top().findViewById(R.id.seek_twelve_months).isShown());
        app.click("@seek_one_month");
        String month = app.screenText();
        assertTrue(month, month.contains("实付：¥ 10.00") && !month.contains("实付：¥ 300.00") && !month.contains("实付：¥ 15.00"));
        app.click("选择");
        assertFalse(app.top().findViewById(R.id.seek_one_month).isShown() || app.top().findViewById(R.id.seek_twelve_months).isShown());
    }
}
