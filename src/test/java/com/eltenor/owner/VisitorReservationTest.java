/*
 * Tests visitor reservations: one is approved from Mine's list and another is rejected after a
 * VisitorCheck push opens it. tapRow fires a ListView item click on the row that shows a text. The
 * pass code is read through VisitorInviteTest.lastCode after approval, and the server log shows
 * which reservation was approved or rejected.
 */
package com.eltenor.owner;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltenor.owner.module.visitor.activity.VisitorReservationItemDetailActivity;
import com.eltenor.owner.platform.push.PushMessageDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Visitor reservations from Mine and from a VisitorCheck push; approve one, reject one. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class VisitorReservationTest {

    /** Taps the row of a plain ListView that shows the text. */
    static void tapRow(AppDriver app, String text) {
        android.view.View row = app.find(text);
        if (row == null) throw new AssertionError("nothing shows " + text + " on " + app.describe());
        // The view showing the text must be a direct child of a ListView; anything else makes the
        // cast fail.
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        // performItemClick calls the list's item listener with the adapter position and id, the
        // same call a real tap reaches.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        app.settle();
    }

    @Test
    public void approvesFromTheListAndRejectsFromAPush() {
        AppDriver app = VisitorInviteTest.home("13800000001").click("我的").click("访客预约");
        tapRow(app, "王芳  枫林苑1栋1单元101  待审核");
        assertTrue(app.describe(), app.screenText().contains("王芳\n枫林苑1栋1单元101周末来访\n亲友\n2人\n待审核\n"));
        app.click("同意").click("@commit");
        // Submitting without a begin date adds this tip, and approval does not go through.
        assertEquals("请选择生效日期", app.tips.get(app.tips.size() - 1));
        // Begin now, expiry an hour later (the picker's default), three uses (the community's most).
        app.click("@llBeginTime").click("确定").click("@llExpireTime").click("确定").click("@commit");
        // Approval issues a pass, so the newest code in the log belongs to reservation 501.
        String code = VisitorInviteTest.lastCode();
        assertEquals("*" + code + "#", ((TextView) app.find("@passwordText")).getText().toString());
        assertTrue(AppDriver.serverLog().contains("VISITOR reservation 501 approved: code=" + code));
        app.click("@closeButton");
        // After the dialog is closed, the detail screen shows the new state without being
        // reopened.
        assertEquals("已同意", ((TextView) app.find("@tvState")).getText().toString());
        app.back();
        // Going back shows the list with the row's state updated.
        assertTrue(app.describe(), app.screenText().contains("王芳  枫林苑1栋1单元101  已同意"));

        // A VisitorCheck push tapped in the notification bar opens that reservation.
        PushMessageDispatcher.getInstance().onTokenReceived(app.top(), "新的访客预约",
                "{\"cmd\":\"VisitorCheck\",\"data\":{\"id\":502,\"punitId\":1001}}");
        // The push payload's id 502 selects which reservation the detail screen opens.
        app.settle();
        assertEquals(VisitorReservationItemDetailActivity.class, app.top().getClass());
        app.click("拒绝");
        ((EditText) app.find("@txt_input")).setText("不认识此人");
        app.click("确定");
        // The reason typed in the input dialog reaches the server unchanged, as the log line
        // shows.
        assertTrue(AppDriver.serverLog().contains("VISITOR reservation 502 rejected: 不认识此人"));
        assertEquals("已拒绝", ((TextView) app.find("@tvState")).getText().toString());
    }
}
