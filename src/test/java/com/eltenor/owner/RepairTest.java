package com.eltenor.owner;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.eltenor.owner.module.property.activity.workOrder.WorkOrderCommitResultActivity;
import com.eltenor.owner.module.worklist.WorkDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report from the menu "物业报修": the arrears offer, the empty-text message, a voice note, a photo through the album, a paused service, submit. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp", shadows = ShadowMicRecorder.class)
public class RepairTest {

    @Test
    public void reportsWithAVoiceNoteAndOffersTheUnpaidFee() throws Exception {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("物业报修");
        String screen = app.screenText();
        assertTrue(screen, screen.contains("报事类型\n公共设施\n环境卫生\n电梯故障\n")); // the server's list, reversed by the app
        assertTrue(screen, screen.contains("待支付工单\n") && screen.contains("去支付(¥80.00)")); // seed job 7001's fee

        app.click("提交");
        assertTrue(app.tips.toString(), app.tips.contains("请输入内容"));

        app.type("@content", "楼道灯不亮了");
        record(app, 3);
        assertTrue(app.screenText().contains("3\"\n删除\n"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        app.clickIn("@photo_recycler", "@fiv");
        HouseKit.pickPhoto(app, 64, 48);
        app.click("提交");
        assertEquals(WorkOrderCommitResultActivity.class, app.top().getClass());
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches(
                "JOB submitted id=\\d+ ruid=\\d+ busiId=201 content=楼道灯不亮了 images=1 voiceBytes=\\d{3,} voiceTime=3")));

        // A paused service shows the office's notice; the fee offer opens the order to pay.
        // The order's detail plays its voice note.
        app.click("确定").click("公共报事 (公共设施)").snapshot(new File("target/work-detail.png")); // draws the progress track
        app.click("@iea_iv_voiceLine");
        assertTrue(((AnimationDrawable) app.find("@iea_ll_singer").getBackground()).isRunning());
        app.back().back().click("物业报修").click("电梯故障");
        assertTrue(app.screenText().contains("物业暂停受理报修服务\n2026-01-20 至 2026-01-22\n电梯年检期间暂停受理电梯报修，紧急情况请致电物业\n"));

        app.click("去支付(¥80.00)");
        assertEquals(WorkDetailActivity.class, app.top().getClass());
        assertEquals("7001", app.top().getIntent().getStringExtra("jobId"));
    }

    /** Holds the app's "按住说话" for the given seconds. */
    static void record(AppDriver app, int seconds) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View button = app.find("按住说话");
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        button.dispatchTouchEvent(MotionEvent.obtain(0, seconds * 1000L, MotionEvent.ACTION_UP, 1, 1, 0));
        app.settle();
    }
}
