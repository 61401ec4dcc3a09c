/*
 * Checks the community bundle end to end. With a token, InitActivity leads to
 * CommunityMainActivity, and the test opens and leaves each of its sub-screens. The opinion and
 * dispute forms are refused until they are filled in, then sent with one album picture each; every
 * send is matched in the server log. With the token removed, InitActivity leads to login, and
 * polling waits until the main page returns. firstEdit finds the opinion's text field by a
 * breadth-first walk of the views.
 */
package com.eltenor.owner;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.bundle.community.ui.activity.CommunityMainActivity;
import com.eltenor.owner.bundle.community.ui.activity.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The community bundle's gate (a valid token: the page; none: login, back to the
 * page), the committee's home page and its sub-screens, and the opinion form's checks and sending.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class CommunityBundleTest {

    @Test
    public void gateHomeAndSubScreens() throws Exception {
        AppDriver app = ContentDriver.loggedIn("13800000001");
        app.top().startActivity(new Intent(app.top(), InitActivity.class));
        app.settle();
        assertEquals(CommunityMainActivity.class, app.top().getClass());
        // startsWith pins both the order of the home texts and that nothing comes before them.
        assertTrue(app.screenText().startsWith("枫林社区居委会\n更多\n李建国\n张秀英\n王志强\n社区食堂\n助老服务\n更多\n社区迎新春联欢会"));

        app.click("@iv_notice_more");
        assertTrue(app.screenText().contains("居委会换届选举公告\n2026-01-18"));
        // Each sub-screen is left with back, so the next id or text is looked up on the main page
        // again.
        app.back().click("@fl_common_team");
        assertTrue(app.screenText().contains("周红\n党委书记"));
        app.back().click("@fl_common_customer");
        assertTrue(app.screenText().contains("社区警务室\n0571-86001110"));
        app.back().click("@tv_keeper_more");
        assertTrue(app.screenText().contains("李建国"));
        app.back().click("@tv_honor_more");
        assertTrue(app.screenText().contains("全国文明社区"));
        app.back().click("@tv_news_more");
        assertTrue(app.screenText().contains("社区图书室开放"));
        app.back().click("社区食堂");
        assertTrue(app.screenText().contains("枫林长者食堂"));
        app.back();

        // The opinion: an empty text is refused by the app; a text and a picture from the album reach the stand-in.
        app.click("@fl_common_feedback").click("提交");
        // Any tip counts, not only the latest, so tips shown afterwards do not hide the refusal.
        assertTrue(app.tips.contains("请输入反馈内容"));
        firstEdit(app).setText("楼道灯坏了");
        // Both permissions are granted on the application before @fiv is tapped;
        // HouseKit.pickPhoto then supplies a 64×48 picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        app.click("@fiv");
        HouseKit.pickPhoto(app, 64, 48);
        app.click("提交");
        // The failure message is built before the check and holds the tips and the last four log
        // lines, so the log must already hold at least four lines. pictures=1 matches the single
        // picked photo.
        assertTrue(app.tips + " " + AppDriver.serverLog().subList(AppDriver.serverLog().size() - 4, AppDriver.serverLog().size()), AppDriver.serverLog().stream().anyMatch(l -> l.matches("OPINION ruid=\\d+ punitId=1001 busiType=1 content=楼道灯坏了 pictures=1 voice=false")));
        // The form may or may not close itself after sending; back is pressed only while it is
        // still on top.
        if (app.top().getClass() != CommunityMainActivity.class) app.back();

        // The dispute: the app asks for the event's name, then its type; a picture from the album goes with it.
        app.click("@fl_common_dispute").click("提交");
        assertTrue(app.tips.contains("请输入事件名称"));
        app.type("@et_name", "楼上漏水").click("提交");
        assertTrue(app.tips.contains("请选择事件类型"));
        app.click("@ll_type");
        ContentDriver.tapMenuRow(app, "噪音扰民");
        assertEquals("噪音扰民", ((android.widget.TextView) app.find("@tv_type")).getText().toString());
        // The time picker is confirmed as it opens, so the log check only requires eventDate to be
        // non-empty.
        app.click("@ll_time").click("确定").type("@et_content", "每晚滴水").click("@fiv");
        HouseKit.pickPhoto(app, 64, 48);
        app.click("提交");
        // If a house chooser with 1栋1单元101 is on screen after sending, its row is chosen before
        // the send completes.
        if (app.find("1栋1单元101") != null) ContentDriver.tapMenuRow(app, "1栋1单元101");
        assertTrue(app.tips + " " + AppDriver.serverLog(), AppDriver.serverLog().stream().anyMatch(l -> l.matches("DISPUTE ruid=\\d+ burId=\\d+ type=噪音扰民 eventName=楼上漏水 eventDate=.+ remark=每晚滴水 pictures=1")));
        assertEquals(CommunityMainActivity.class, app.top().getClass());
        app.back();

        // No token: the gate goes to login, which comes back to the committee's page.
        HttpTokenCompat.get().removeToken();
        app.top().startActivity(new Intent(app.top(), InitActivity.class));
        app.settle();
        app.login("13800000001", "secret123");
        // Polls up to 20 times, 500 ms apart, about 10 s in all, settling after each sleep,
        // because the page returns only some time after login.
        for (int i = 0; i < 20 && app.top().getClass() != CommunityMainActivity.class; i++) {
            ContentDriver.sleep(500);
            app.settle();
        }
        assertEquals(CommunityMainActivity.class, app.top().getClass());
    }

    /**
     * Walks the top activity's window breadth-first from its decor view. The shallowest EditText
     * wins, and among equal depths the earliest child. Dialog windows are not searched, and if no
     * field is found the walk fails with the screen's description.
     */
    private static EditText firstEdit(AppDriver app) {
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>();
        q.add(app.top().getWindow().getDecorView());
        while (!q.isEmpty()) {
            android.view.View v = q.poll();
            if (v instanceof EditText) return (EditText) v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no text field on " + app.describe());
    }
}
