/*
 * Tests the owner's work orders end to end from the Mine list: opening an order's progress and fee
 * details, paying through the web pay page, rating in a dialog, and cancelling an order the office
 * has not taken. It ends with a push passed through the app's own dispatch. push builds a UMessage
 * from JSON and gives it to PushMessageDispatcher, and find resolves a view id by its resource
 * name inside a dialog's view tree. Each step checks the screen text, the tips and the server log.
 */
package com.eltenor.owner;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.eltenor.owner.module.worklist.JobFeeDetailsActivity;
import com.eltenor.owner.module.worklist.WorkDetailActivity;
import com.eltenor.owner.platform.web.ex.WebViewExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My work orders (Mine → "报修记录"), an order's progress, fees, paying, rating, cancelling. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class WorkOrderTest {

    @Test
    public void paysRatesAndCancels() throws Exception {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("我的").click("报修记录");
        assertTrue(app.screenText(), app.screenText().contains("公共报事 (环境卫生)\n待受理\n"));
        // Order 7001 owes a fee, so it is listed as waiting for payment, not for a rating.
        assertTrue(app.screenText().contains("居家报修\n待支付\n")); // job 7001's fee is owed

        app.click("居家报修");
        assertEquals(WorkDetailActivity.class, app.top().getClass());
        String screen = app.screenText();
        assertTrue(screen, screen.contains("厨房水管漏水\n枫林苑1栋1单元101\n"));
        assertTrue(screen, screen.contains("派单\n已派维修师傅 李强\n维修完成\n更换水管接头\n材料费30元，人工费50元\n"));
        // endsWith means the pay button is the last text on the detail screen.
        assertTrue(screen, screen.contains("¥80.00\n") && screen.endsWith("去支付\n"));

        app.click("@cost_detail2");
        assertEquals(JobFeeDetailsActivity.class, app.top().getClass());
        // The fee screen lists the part, then 50.0, 30.0, 0.0 and the total 80.0, which matches
        // the 材料费30元，人工费50元 line and the ¥80.00 shown on the detail screen.
        assertTrue(app.screenText().contains("水管接头×2\n¥50.0\n¥30.0\n¥0.0\n¥80.0\n未支付\n"));

        app.back().click("去支付");
        assertEquals(WebViewExActivity.class, app.top().getClass());
        // The web screen gets its page from the "url" extra; its last path segment names the job
        // being paid.
        String payPage = app.top().getIntent().getStringExtra("url");
        assertTrue(payPage, payPage.endsWith("/pay/job-7001"));
        // The test requests the pay URL with confirm=1 itself instead of acting on the page, then
        // checks that the server logged the payment.
        PropertyFeeTest.get(payPage + "?confirm=1");
        assertTrue(AppDriver.serverLog().contains("PAID job=7001 money=80.00"));

        // Back on the list (it reloads on return): paid, so waiting for a rating.
        app.back().back();
        assertTrue(app.screenText(), app.screenText().contains("居家报修\n待评价\n"));
        app.click("居家报修").click("评价");
        // The rating form is a Dialog, not an Activity, so its views are looked up from the latest
        // dialog's window.
        View comment = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((ViewGroup) find(comment, "rc_rating")).getChildAt(3).performClick();
        ((EditText) find(comment, "repair_edit")).setText("师傅很专业");
        find(comment, "bt_home_commit").performClick();
        app.settle();
        // Clicking child 3 of the rating bar, counting from 0, gives level=4.
        assertTrue(AppDriver.serverLog().contains("JOB rated id=7001 level=4 content=师傅很专业"));
        assertTrue(app.tips.toString(), app.tips.contains("已评价"));
        assertTrue(app.screenText().contains("业主评价\n4星 师傅很专业\n"));

        // An order the office has not taken yet can be cancelled.
        app.back().click("公共报事 (环境卫生)").click("取消工单");
        // Only the start of the log line is fixed, so startsWith is used.
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.startsWith("JOB cancelled id=7002 ")));
        assertTrue(app.tips.toString(), app.tips.contains("已撤销"));
        assertTrue(app.screenText().contains("取消工单\n业主取消\n")); // a step of the progress now
        // find on the driver returns null for a missing view, so after cancelling no operation
        // button is left.
        assertEquals(null, app.find("@bt_op")); // and no button left
        app.back();
        assertTrue(app.screenText().contains("公共报事 (环境卫生)\n已取消\n"));

        // A push "WorkOrderDetail" through the app's own dispatch: the popup opens the order.
        push(app, "工单进度", "您的报修已完成", "{\"cmd\":\"WorkOrderDetail\",\"data\":{\"jobId\":\"7001\",\"punitId\":1001}}");
        // The push shows a popup whose text is the push's text, and tapping that text opens the
        // order.
        app.click("您的报修已完成");
        assertEquals(WorkDetailActivity.class, app.top().getClass());
        // The jobId travels as a String extra, just as it was a string in the push JSON.
        assertEquals("7001", app.top().getIntent().getStringExtra("jobId"));
    }

    /** Hands a notification to the app's push dispatch, as the push service does. */
    static void push(AppDriver app, String title, String text, String custom) throws Exception {
        // The outer object holds title, text and custom under "body", the layout this UMessage
        // constructor is given here; custom carries the command JSON as a string.
        org.json.JSONObject body = new org.json.JSONObject().put("title", title).put("text", text).put("custom", custom);
        com.eltenor.owner.platform.push.PushMessageDispatcher.getInstance().onMessageReceived(app.top(),
                new com.umeng.message.entity.UMessage(new org.json.JSONObject().put("body", body)));
        app.settle();
    }

    static View find(View root, String idName) {
        View v = root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
        // Fails with the missing id's name instead of returning null.
        if (v == null) throw new AssertionError("no @" + idName);
        return v;
    }
}
