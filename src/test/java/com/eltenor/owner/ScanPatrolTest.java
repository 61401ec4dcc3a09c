/*
 * Makes the scanner see a chosen QR code by writing it as a PNG and putting that file's path in
 * the system property RemoteView reads, then opens the scan screens by their ARouter routes. It
 * checks which screen each kind of content leads to and what the test server logged. cameraSees is
 * called before every navigation so each scan finds the newest picture. NATIVE graphics mode lets
 * buildBitmap and compress produce real pixels.
 */
package com.eltenor.owner;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.module.patrol.activity.PatrolPointDetailActivity;
import com.eltenor.owner.platform.scan.activity.ScanActivity;
import com.eltenor.owner.platform.web.ex.WebViewExActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The scanner reads the code in front of the camera (a picture file): a URL opens in
 * the web screen, a patrol or facility point opens its info and check records, anything else is
 * refused.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanPatrolTest {

    /** Puts a QR code of text in front of the camera. */
    static void cameraSees(String text) throws Exception {
        // A 400×400 QR bitmap of the text, with no extra options.
        Bitmap code = ScanUtil.buildBitmap(text, HmsScanBase.QRCODE_SCAN_TYPE, 400, 400, null);
        File file = File.createTempFile("camera", ".png");
        // The picture is removed when the JVM exits.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each call overwrites the property, so a scan sees only the last code set.
        System.setProperty(RemoteView.PICTURE_PROPERTY, file.getPath());
    }

    @Test
    public void scansUrlsAndPatrolPoints() throws Exception {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close");

        // Plain text is neither a URL nor a point, so ScanActivity stays in front and shows the
        // tip.
        cameraSees("just some text");
        ARouter.getInstance().build("/Scan/ActivityMain").navigation(app.top());
        app.settle();
        assertEquals(ScanActivity.class, app.top().getClass());
        assertTrue(app.tips.toString(), app.tips.contains("无效的二维码"));
        app.back();

        String url = System.getProperty("owner.api.url") + "/web/page/about";
        cameraSees(url);
        ARouter.getInstance().build("/Scan/ActivityMain").navigation(app.top());
        app.settle();
        assertEquals(WebViewExActivity.class, app.top().getClass());
        // The extras are turned into text and the first run from "http" up to a comma or brace is
        // cut out. The URL is compared without knowing the extra's key.
        assertEquals(url, app.top().getIntent().getExtras().toString().replaceAll(".*(http[^,}]*).*", "$1"));
        app.back();

        // A JSON code with sn and type "Patrol" opens a patrol point (巡更点); "Fac" further down
        // opens a facility point (巡检点).
        cameraSees("{\"sn\":\"FLY-PT-01\",\"type\":\"Patrol\"}");
        ARouter.getInstance().build("/App/ActivityPatrolExamine").navigation(app.top());
        // On the patrol-check screen, scanning starts from @scanButton rather than by route.
        app.settle().click("@scanButton");
        assertEquals(PatrolPointDetailActivity.class, app.top().getClass());
        String shown = app.screenText();
        assertTrue(shown, shown.startsWith("基本信息\n检查记录\n巡更点\n名称\n南门岗亭巡更点\n编号\nPT01\n设备序列号\nFLY-PT-01\n类型\n巡更点\n区域\n南区\n地址\n小区南门岗亭\n"));
        assertTrue(shown, shown.contains("张保安\n最近一次检查时间：2026年12月15日"));
        assertTrue(shown, shown.contains("李保安\n最近一次检查时间：2026年12月15日"));
        // The check records come from a pointLog request naming the scanned sn.
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.startsWith("POST /app/personal/patrol/pointLog") && l.contains("FLY-PT-01")));
        app.back();

        cameraSees("{\"sn\":\"FLY-FS-01\",\"type\":\"Fac\"}");
        ARouter.getInstance().build("/App/ActivityPatrolExamine").navigation(app.top());
        app.settle().click("@scanButton");
        shown = app.screenText();
        assertTrue(shown, shown.startsWith("基本信息\n检查记录\n巡检点\n名称\n1栋消防泵\n"));
        assertTrue(shown, shown.contains("王工\n最近一次检查时间：2026年12月14日"));
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.startsWith("POST /app/personal/facility/checkLog") && l.contains("FLY-FS-01")));
    }
}
