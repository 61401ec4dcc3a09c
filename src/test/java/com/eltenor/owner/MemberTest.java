package com.eltenor.owner;

import android.provider.ContactsContract.CommonDataKinds.Phone;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.module.common.activity.PhotoPreviewActivity;
import com.eltenor.owner.module.face.activity.PeopleFaceInfoActivity;
import com.eltenor.owner.module.house.code.HouseCodeActivity;
import com.eltenor.owner.module.house2.activity.House2MainActivity;
import com.eltenor.owner.module.house2.activity.HouseSetCallMemberActivity;
import com.eltenor.owner.module.temppass.activity.TempPassListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The owner of 1栋1单元101 manages the house and its members from Mine → 成员管理 (some pages by
 * route): the door code, the entry records with their photos, adding a member picked from the
 * phone's contacts, whose face is taken from the album, uploaded and judged by the server, and
 * whose door-entry push the owner turns on.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class MemberTest {

    @Test
    public void ownerManagesHouseAndAddsMemberWithFace() throws Exception {
        AppDriver app = HouseKit.home("13800000001").click("我的").click("成员管理");
        assertEquals(House2MainActivity.class, app.top().getClass());
        assertEquals("张枫\n业主\n未采集人脸信息\n", app.textIn("@userMemberLayout"));
        assertEquals("当前小区支持在线添加和审核成员\n", app.textIn("@tvLabel"));
        assertEquals("添加成员\n审核\n申请记录\n", app.textIn("@optLayout"));

        // The code shows as *code#; a new 6-digit code is saved and shown.
        HouseKit.clickOnCard(app, "开门密码");
        assertTrue(app.screenText().contains("*8261#\n修改密码\n"));
        app.click("修改密码");
        assertEquals(HouseCodeActivity.class, app.top().getClass());
        app.type("@edt", "246810").settle();
        assertTrue(app.tips.contains("修改成功"));
        assertTrue(HouseKit.logged("HOUSE code ruid=10001 burId=110101 code=246810"));
        HouseKit.clickOnCard(app, "开门密码");
        assertTrue(app.screenText(), app.screenText().contains("*246810#\n修改密码\n"));
        app.click("@close");

        // The room's entries and exits, newest first; a photo opens in the preview.
        HouseKit.clickOnCard(app, "出入记录");
        assertTrue(app.textIn("@recyclerView").startsWith("1栋单元门\n张枫\n蓝牙\n"));
        app.clickIn("@recyclerView", "@image");
        assertEquals(PhotoPreviewActivity.class, app.top().getClass());
        app.back().back();

        // Add a family member, then take the face from the album.
        // The name and number come from the phone's contacts.
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.SORT_KEY_PRIMARY, Phone.CONTACT_ID, Phone.NUMBER));
        contacts.setResults(new Object[][]{{"张小枫", "zhang xiao feng", 1L, "138 0000 0009"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);
        app.click("添加成员").click("已知晓并同意").click("@addressBook");
        app.click("张小枫");
        assertEquals("张小枫 13800000009", app.textIn("@name").trim() + " " + app.textIn("@mobile").trim());
        app.click("@typeLayout");
        HouseKit.pick(app, "家属").click("提交");
        assertTrue(HouseKit.logged("MEMBER added ruid=10001 punitId=1001 burId=110101 peopleId="));
        assertEquals("添加成功\n", app.textIn("@status"));
        app.click("确定").click("从相册选择");
        HouseKit.pickPhoto(app, 480, 640);
        assertEquals(PeopleFaceInfoActivity.class, app.top().getClass());
        assertEquals("人脸信息合格\n", app.textIn("@tvState"));
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("FACE upload ruid=10001 peopleId=\\d+ bytes=\\d+ 480x640 picState=1 checkState=0")));
        while (!(app.top() instanceof House2MainActivity)) app.back();
        assertEquals("(1人)\n", app.textIn("@memberCount"));
        assertEquals("张小枫\n人脸采集正常\n推送提醒\n家属\n", app.textIn("@recyclerView"));

        // The member's door-entry push is turned on and stays on when the list is loaded again.
        app.clickIn("@recyclerView", "@llFollow");
        assertTrue(app.tips.contains("您将收到张小枫进出门禁/通道闸的推送提醒"));
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("MEMBER updated ruid=10001 peopleId=\\d+ name=张小枫 type=2 openDoorPush=1")));
        app.back().click("成员管理");
        assertTrue(app.find("@llFollow").isSelected());

        // Door-station calls go to the member chosen.
        app.click("呼叫设置");
        assertEquals(HouseSetCallMemberActivity.class, app.top().getClass());
        app.click("张小枫");
        assertTrue(app.screenText().contains("是否将张小枫设置为呼叫接听人？"));
        app.click("确定");
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("MEMBER call ruid=10001 peopleId=\\d+ name=张小枫")));
        while (!(app.top() instanceof House2MainActivity)) app.back();

        // Temporary passes (the community offers them, the owner has another member); the member order by its route.
        app.click("临时通行");
        assertEquals(TempPassListActivity.class, app.top().getClass());
        app.back();
        ARouter.getInstance().build("/App/ActivityHouse2MemberSort").withLong("punitId", 1001L).withString("burId", "110101").navigation(app.top());
        app.settle();
        assertTrue(app.screenText().contains("张枫\n1\n业主\n张小枫\n2\n家属\n"));
        // A drag of 张小枫 above 张枫, as the list's touch helper reports it: the drop is saved.
        RecyclerView list = (RecyclerView) app.find("@recyclerView");
        BaseItemDraggableAdapter<?, ?> adapter = (BaseItemDraggableAdapter<?, ?>) list.getAdapter();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        adapter.onItemDragStart(second);
        adapter.onItemDragMoving(second, first);
        adapter.onItemDragEnd(second);
        app.settle();
        assertTrue(HouseKit.logged("MEMBER sorted ruid=10001 order=张小枫,张枫"));
        while (!(app.top() instanceof House2MainActivity)) app.back();

        // The member's edit page by its route, with the member the list holds: the owner renames 张小枫.
        RecyclerView members = (RecyclerView) app.find("@recyclerView");
        HouseMember member = (HouseMember) ((BaseQuickAdapter<?, ?>) members.getAdapter()).getItem(0);
        ARouter.getInstance().build("/App/ActivityHouse2ModifyMember").withSerializable("data", member)
                .withBoolean("modifyPermission", true).navigation(app.top());
        app.settle().type("@name", "张小峰").click("@commit");
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("MEMBER updated ruid=10001 peopleId=\\d+ name=张小峰 type=2 openDoorPush=.*")));
        while (!(app.top() instanceof House2MainActivity)) app.back();

        // The member's page gives a temporary pass (type, start, end, remark), which is
        // then deleted from the history, and deletes the member.
        app.clickIn("@recyclerView", "@llContainer");
        app.click("申请临时通行").click("@typeLayout");
        HouseKit.pick(app, "临时外出");
        app.click("@startTimeLayout").click("确定").click("@endTimeLayout").click("确定");
        app.type("@remarkEdit", "探亲").click("提交");
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("PASS added ruid=10001 peopleId=\\d+ type=临时外出 time=.* content=探亲")));
        if (!(app.top() instanceof TempPassListActivity)) app.click("历史记录");
        app.clickIn("@recyclerView", "@delete_text").click("确定");
        assertTrue(HouseKit.logged("PASS deleted ruid=10001 id="));
        while (app.find("@deleteButton") == null) app.back();
        app.click("删除成员").click("确定"); // The button that deletes the member says so
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("MEMBER deleted ruid=10001 peopleId=\\d+ name=张小峰")));
    }
}
