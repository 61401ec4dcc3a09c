package com.eltenor.owner;

import android.view.View;

import com.eltenor.owner.module.common.activity.MemberEditActivity;
import com.eltenor.owner.module.facecheck.activity.FaceCheckListActivity;
import com.eltenor.owner.module.house.HouseAddActivity;
import com.eltenor.owner.module.house2.activity.House2AddResultActivity;
import com.eltenor.owner.module.house2.activity.House2MemberRegisterActivity;
import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.module.memberCheck.activity.MemberCheckListActivity;
import com.eltenor.owner.module.memberReg.activity.MemberRegListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Adding a house from the house gate, with each answer the server gives: a room the estate
 * office registered the number in is bound at once and the gated menus open; a room nobody lives
 * in is "not registered" and leads to registering as a member; a room with an owner is "pending
 * review", the owner accepts it and the applicant's record changes state. The applicant sees the
 * detail of one application and withdraws the other; the owner corrects the pending one before
 * accepting.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class HouseAddTest {

    /** On the house form: city (searched in the pinyin list), community, building, entrance, room. */
    static void chooseRoom(AppDriver app, String community, String building, String entrance, String room) {
        app.click("@cityLayout");
        for (int i = 0; i < 20 && app.find("北京") == null; i++) app.settle();
        app.type("@filter_edit", "示例").settle();
        HouseKit.pick(app, "示例市");
        choose(app, "@residentialLayout", community);
        choose(app, "@buildingLayout", building);
        if (entrance != null) choose(app, "@entranceLayout", entrance);
        choose(app, "@roomNoLayout", room);
    }

    private static void choose(AppDriver app, String layout, String item) {
        app.click(layout);
        for (int i = 0; i < 20 && app.find(item) == null; i++) app.settle();
        HouseKit.pick(app, item);
    }

    /** Logs out from the Mine tab and logs in as another user (registered first when new). */
    static void switchUser(AppDriver app, String mobile) {
        while (!(app.top() instanceof MainActivity)) app.back();
        app.click("我的").click("设置").click("退出登录").click("确定");
        if (AppDriver.serverLog().stream().noneMatch(l -> l.matches("REGISTER ruid=\\d+ mobile=" + mobile))) app.register(mobile, "secret123");
        app.login(mobile, "secret123");
        for (int i = 0; i < 20 && !(app.top() instanceof MainActivity); i++) app.settle();
        if (app.find("@iv_close") != null) app.click("@iv_close");
    }

    @Test
    public void gateRegisteredUnregisteredAndOwnerReviewedRooms() {
        AppDriver app = HouseKit.home("13800000003").click("我的").click("人脸录入");
        assertTrue(app.screenText().contains("房屋认证\n请先认证房屋信息\n"));
        app.click("认证信息");
        assertEquals(HouseAddActivity.class, app.top().getClass());
        chooseRoom(app, "枫林苑", "2栋", "1单元", "1单元301");
        assertEquals("示例市\n枫林苑\n2栋\n1单元\n1单元301\n", app.textIn("@cityLayout") + app.textIn("@residentialLayout")
                + app.textIn("@buildingLayout") + app.textIn("@entranceLayout") + app.textIn("@roomNoLayout"));
        app.click("提交");
        assertEquals(MainActivity.class, app.top().getClass());
        assertTrue(HouseKit.logged("HOUSE bound ruid="));
        assertTrue(HouseKit.logged("POST /apis/addHouse ") && HouseKit.logged("CURRENT punit "));

        app.click("人脸录入");
        assertEquals(FaceCheckListActivity.class, app.top().getClass());

        switchUser(app, "13800000004");
        app.click("我的").click("成员管理").click("添加");

        // 95: nobody lives in 3幢301室 as owner: register as a member, for the office to check.
        chooseRoom(app, "滨江花园", "3幢", null, "301室");
        app.click("提交");
        assertEquals(House2AddResultActivity.class, app.top().getClass());
        assertEquals("提交结果\n未登记\n您申请的房屋未登记，请登记信息以便物业核对信息\n登记信息\n", app.screenText());
        app.click("登记信息");
        assertEquals(House2MemberRegisterActivity.class, app.top().getClass());
        app.type("@name", "王小二").click("@typeLayout");
        HouseKit.pick(app, "租客").click("提交");
        assertTrue(HouseKit.logged("APPLY id="));
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("APPLY id=\\d+ ruid=\\d+ punitId=1002 burId=210301 pname=王小二 reviewer=office")));
        assertEquals("登记成功\n", app.textIn("@status"));
        while (!(app.top() instanceof MainActivity)) app.back();
        app.click("成员管理").click("添加");

        // 94: 1栋1单元101 has an owner: the application waits for the owner, who is reminded.
        chooseRoom(app, "枫林苑", "1栋", "1单元", "1单元101");
        app.click("提交");
        assertEquals("待审核\n", app.textIn("@status"));
        app.click("申请进度");
        assertEquals(MemberRegListActivity.class, app.top().getClass());
        assertTrue(app.textIn("@recyclerView").startsWith("用户0004\n待审核\n家属\n1栋1单元101\n枫林苑\n"));
        app.click("提醒审核");
        assertTrue(app.tips.contains("已通知审核人员，请耐心等待"));
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("APPLY remind id=\\d+ ruid=\\d+ reviewer=(owner|office)")));
        app.clickIn("@recyclerView", "查看详情");
        assertEquals(MemberEditActivity.class, app.top().getClass());
        assertTrue(app.screenText().startsWith("详细信息\n用户0004\n13800000004\n家属\n"));
        app.back();
        // The application to the office (the second row) is withdrawn.
        View cancel = app.findIn("@recyclerView", "撤销申请").get(1);
        while (!cancel.isClickable()) cancel = (View) cancel.getParent();
        cancel.performClick();
        app.settle().click("确定");
        assertTrue(app.textIn("@recyclerView").contains("王小二\n已撤销\n"));
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("APPLY withdrawn id=\\d+ ruid=\\d+")));

        // The owner accepts with an opinion; the applicant now lives there.
        switchUser(app, "13800000001");
        app.click("我的").click("成员管理").click("审核");
        assertEquals(MemberCheckListActivity.class, app.top().getClass());
        assertTrue(app.textIn("@recyclerView").startsWith("用户0004\n待审核\n"));
        // The owner opens the pending application in the edit mode and corrects the name.
        app.clickIn("@recyclerView", "@llContainer");
        assertEquals(MemberEditActivity.class, app.top().getClass());
        assertTrue(app.screenText().startsWith("编辑信息\n"));
        app.type("@name", "王四").click("@commit");
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("APPLY resubmitted id=\\d+ ruid=\\d+ pname=王四")));
        assertTrue(app.textIn("@recyclerView").startsWith("王四\n待审核\n"));
        // The owner refuses with an opinion; the applicant reads it, edits (mode 2) and resubmits.
        app.click("拒绝").type("@txt_input", "请填写真实姓名").click("确定");
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("APPLY reviewed id=\\d+ ruid=\\d+ result=已拒绝 msg=请填写真实姓名")));
        switchUser(app, "13800000004");
        app.click("我的").click("申请记录");
        assertTrue(app.textIn("@recyclerView").startsWith("王四\n已拒绝\n"));
        assertTrue(app.textIn("@recyclerView").contains("审核意见：请填写真实姓名\n"));
        assertTrue(app.textIn("@recyclerView"), app.findIn("@recyclerView", "撤销申请").isEmpty()); // nothing left to withdraw
        app.clickIn("@recyclerView", "重新编辑");
        assertTrue(app.screenText().startsWith("编辑信息\n") && app.find("@mobile") == null);
        app.type("@name", "王小四").click("@commit");
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("APPLY resubmitted id=\\d+ ruid=\\d+ pname=王小四")));
        switchUser(app, "13800000001");
        app.click("我的").click("成员管理").click("审核");
        assertTrue(app.textIn("@recyclerView").startsWith("王小四\n待审核\n"));
        app.click("同意").type("@txt_input", "欢迎入住").click("确定");
        assertTrue(app.textIn("@recyclerView").startsWith("王小四\n已通过\n家属\n1栋1单元101\n枫林苑\n"));
        assertTrue(app.textIn("@recyclerView").contains("审核意见：欢迎入住\n"));
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("APPLY reviewed id=\\d+ ruid=\\d+ result=已通过 msg=欢迎入住")));
        app.back();
        assertEquals("(1人)\n", app.textIn("@memberCount"));
        assertEquals("王小四\n未采集人脸信息\n推送提醒\n家属\n", app.textIn("@recyclerView"));
    }
}
