package com.eltenor.owner;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.module.common.activity.MemberEditActivity;
import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.module.message.activity.MessageTextActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Message tab pages the user's messages, marks some or all read, deletes, and a tap routes
 * by the message's type (the screens opened are other tests' concern: only the screen asked for is read).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class MessageCentreTest {

    @Test
    public void pagesMarksDeletesAndRoutesByType() throws Exception {
        AppDriver app = ContentDriver.loggedIn("13800000002").click("消息");
        assertTrue(app.screenText().contains("工单进度"));
        RecyclerView list = (RecyclerView) app.find("@rvMain");
        assertEquals("20 a page", 20, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) app.find("@srlMain")).autoLoadMore();
        app.settle();
        assertEquals("and the rest", 23, list.getAdapter().getItemCount());

        // A tap routes by type; a link wins over the type; no known type: the text screen.
        assertEquals("/App/ActivityWorkOrderJobDetail jobId=7003", routed(app, "工单进度", "jobId"));
        assertEquals("/App/ActivityArticleDetail id=9002", routed(app, "物品放行审核", "id"));
        assertEquals("/App/ActivityVisitorReservationItemDetail id=503", routed(app, "访客预约", "id"));
        assertEquals("/App/ActivityMemberRegisterItemDetail id=4001", routed(app, "人员登记结果", "id"));
        assertEquals("/App/ActivityMemberCheckItemDetail id=4001", routed(app, "人员申请审核", "id"));
        assertEquals("/App/ActivityFaceCheckList id=null", routed(app, "人脸审核", "id"));
        assertEquals("/Library/ActivityWebEx id=null", routed(app, "活动报名成功", "id"));
        app.click("系统公告");
        assertEquals(MessageTextActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("系统公告"));
        assertEquals("系统将于今晚升级维护。", URLDecoder.decode(shadowOf((WebView) app.find("@webView")).getLastLoadData().data, "utf-8"));
        app.back();
        // Each typed message opens a record that exists; the fee reminder is plain text.
        for (String title : new String[]{"工单进度", "物品放行审核", "访客预约", "人员登记结果", "人员申请审核", "缴费提醒"}) {
            app.click(title);
            assertFalse(title + " " + app.tips, app.tips.stream().anyMatch(t -> t.contains("不存在")));
            assertTrue(title, title.equals("缴费提醒") == (app.top() instanceof MessageTextActivity));
            app.back();
        }
        // The refused application's review opens without its accept and refuse buttons.
        app.click("人员申请审核");
        assertTrue(app.top().findViewById(R.id.llRemark).isShown());
        assertFalse(app.top().findViewById(R.id.btnAccept).isShown() || app.top().findViewById(R.id.btnRefuse).isShown());
        app.back();
        // The refused registration's own detail offers to edit it again.
        app.click("人员登记结果").click("重新编辑");
        assertEquals(MemberEditActivity.class, app.top().getClass());
        app.back().back();
        assertTrue(app.click("人脸审核").screenText().contains("审核不通过\n")); // the face application it is about
        app.back();

        // Some: two picked and marked read; then all deleted.
        app.click("编辑").click("系统公告").click("活动报名成功").click("标为已读");
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("MESSAGES READ ruid=\\d+ ids=(107,108|108,107)")));
        app.click("@llAllCheck").click("删除"); // still editing: select all
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("MESSAGES DELETED ruid=\\d+ all")));
        assertFalse(app.screenText().contains("工单进度"));
        assertEquals(MainActivity.class, app.top().getClass());
    }

    /** Taps the message and returns the route asked for with one of its extras, without opening it. */
    private static String routed(AppDriver app, String title, String extra) throws InterruptedException {
        Intent next = ContentDriver.tapForIntent(app, title);
        Object value = next.getExtras() == null ? null : next.getExtras().get(extra);
        return route(next) + " " + extra + "=" + value;
    }

    private static String route(Intent intent) {
        String cls = intent.getComponent().getClassName();
        for (String[] r : new String[][]{
                {"WorkDetailActivity", "/App/ActivityWorkOrderJobDetail"},
                {"ArticleDetailActivity", "/App/ActivityArticleDetail"},
                {"VisitorReservationItemDetailActivity", "/App/ActivityVisitorReservationItemDetail"},
                {"MemberRegItemDetailActivity", "/App/ActivityMemberRegisterItemDetail"},
                {"MemberCheckItemDetailActivity", "/App/ActivityMemberCheckItemDetail"},
                {"FaceCheckListActivity", "/App/ActivityFaceCheckList"},
                {"WebViewExActivity", "/Library/ActivityWebEx"}}) {
            if (cls.endsWith("." + r[0])) return r[1];
        }
        return cls;
    }
}
