package com.eltenor.owner;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.module.face.activity.PeopleFaceInfoActivity;
import com.eltenor.owner.module.facecheck.activity.FaceCheckCommitResultActivity;
import com.eltenor.owner.module.facecheck.activity.FaceCheckListActivity;
import com.eltenor.owner.module.house2.activity.House2MainActivity;
import com.eltenor.owner.module.house2.activity.House2MemberUpdateFaceActivity;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A face taken over a year ago shows as expired and can be deleted; a picture
 * too small, shot with the camera, is unqualified; the tenant then removes the house; in a
 * community whose office reviews faces an upload goes to the records (Mine → 人脸录入), where it
 * can be withdrawn.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class FaceTest {

    /** The signed-in user as a member of the house House2Main shows. */
    private static HouseMember self(AppDriver app) throws Exception {
        Field f = House2MainActivity.class.getDeclaredField("currentMember");
        f.setAccessible(true);
        return (HouseMember) f.get(app.top());
    }

    /** The face screen by its route, as the member screens open it, with the album. */
    private static void faceFromAlbum(AppDriver app, HouseMember member, int width, int height) throws Exception {
        ARouter.getInstance().build("/App/ActivityFaceStart").withSerializable("data", member).navigation(app.top());
        app.settle().click("从相册选择");
        // The face-collection statement comes first once per visit; agreeing is open after a countdown.
        if (app.find("@tv_agree") != null) app.settle().click("@tv_agree");
        HouseKit.pickPhoto(app, width, height);
    }

    /**
     * The face screen by its route with the camera. Robolectric's camera takes no picture: the
     * shot, a JPEG of that size, reaches the camera view as its engine hands one over; the app then
     * saves it and the user confirms it.
     */
    private static void faceFromCamera(AppDriver app, HouseMember member, int width, int height) throws Exception {
        ARouter.getInstance().build("/App/ActivityFaceStart").withSerializable("data", member).navigation(app.top());
        app.settle().click("拍照采集");
        if (app.find("@tv_agree") != null) app.settle().click("@tv_agree");
        app.click("拍照");
        CameraView camera = (CameraView) app.find("@cameraView");
        Constructor<PictureResult.Stub> make = PictureResult.Stub.class.getDeclaredConstructor();
        make.setAccessible(true);
        PictureResult.Stub shot = make.newInstance();
        shot.data = Files.readAllBytes(HouseKit.photo(width, height).toPath());
        shot.size = new Size(width, height);
        shot.format = PictureFormat.JPEG;
        shot.facing = Facing.FRONT;
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Method taken = callbacks.getType().getMethod("dispatchOnPictureTaken", PictureResult.Stub.class);
        taken.setAccessible(true);
        taken.invoke(callbacks.get(camera), shot);
        for (int i = 0; i < 50 && app.find("@resultLayout") == null; i++) {
            Thread.sleep(100);
            app.settle();
        }
        app.click("确定");
    }

    @Test
    public void expiredUnqualifiedAndReviewedFaces() throws Exception {
        AppDriver app = HouseKit.home("13800000002").click("我的").click("成员管理");
        assertEquals("李安\n租客\n人脸已过期\n", app.textIn("@userMemberLayout"));
        app.click("@userMemberLayout");
        assertEquals(House2MemberUpdateFaceActivity.class, app.top().getClass());
        assertEquals("人脸信息已过期\n", app.textIn("@tvState"));
        app.click("删除人脸").click("确定");
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("FACE deleted ruid=\\d+ peopleId=\\d+")));
        assertEquals(House2MainActivity.class, app.top().getClass());
        assertEquals("李安\n租客\n未采集人脸信息\n", app.textIn("@userMemberLayout"));

        // Too small a picture: unqualified, nothing kept.
        faceFromCamera(app, self(app), 120, 90);
        assertEquals(PeopleFaceInfoActivity.class, app.top().getClass());
        assertEquals("人脸信息不合格\n", app.textIn("@tvState"));
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("FACE upload ruid=\\d+ peopleId=\\d+ bytes=\\d+ 120x90 picState=-1 checkState=0")));
        while (!(app.top() instanceof House2MainActivity)) app.back();
        // A large photo goes up at most 1280 px on its long side.
        faceFromAlbum(app, self(app), 1800, 2400);
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("FACE upload ruid=\\d+ peopleId=\\d+ bytes=\\d+ 900x1200 picState=1 checkState=0")));
        while (!(app.top() instanceof House2MainActivity)) app.back();

        // Edit mode 4: the office refused the tenant's registration of a relative; edited, it goes for review again.
        app.click("申请记录");
        assertTrue(app.textIn("@recyclerView").startsWith("李小安\n已拒绝\n"));
        assertTrue(app.textIn("@recyclerView").contains("审核意见：请核对身份证号\n"));
        app.clickIn("@recyclerView", "重新编辑");
        assertTrue(!app.find("@mobile").isEnabled());
        app.type("@name", "李晓安").click("@commit");
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("APPLY resubmitted id=\\d+ ruid=\\d+ pname=李晓安")));
        assertEquals("登记成功\n", app.textIn("@status"));
        app.click("关闭");
        assertTrue(app.textIn("@recyclerView").startsWith("李晓安\n待审核\n"));
        app.back();

        // The tenant removes the house: none is listed, and Home has no community.
        app.click("@delete").click("确定");
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("HOUSE left ruid=\\d+ punitId=1001 burId=\\d+ people=1")));
        assertTrue(app.screenText().startsWith("房屋列表\n添加\n暂无房屋\n"));
        assertTrue(app.back().click("首页").screenText().contains("请选择小区\n"));

        // 滨江花园 reviews faces: the upload waits for the office and shows in the records.
        HouseAddTest.switchUser(app, "13800000001");
        app.click("我的").click("成员管理");
        ((ViewPager) app.find("@viewPager")).setCurrentItem(1);
        app.settle();
        faceFromAlbum(app, self(app), 480, 640);
        assertEquals(FaceCheckCommitResultActivity.class, app.top().getClass());
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("FACE upload ruid=\\d+ peopleId=\\d+ bytes=\\d+ 480x640 picState=1 checkState=1")));
        app.click("确定");
        assertEquals(FaceCheckListActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("301室\n待审核\n合格\n3幢301室 张枫\n滨江花园\n申请时间："));
        app.click("撤销").click("确定");
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.matches("FACE check withdrawn id=\\d+ ruid=\\d+")));
        while (!(app.top() instanceof House2MainActivity)) app.back();
        app.back().click("人脸录入");
        assertEquals(FaceCheckListActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("301室\n已撤销\n"));
    }
}
