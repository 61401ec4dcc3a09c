package com.eltenor.owner;

import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.base.db.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit the profile from Mine's header: names, gender and an avatar from the album saved at the server and locally; the header shows them. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ProfileTest {

    @Test
    public void editsNamesGenderAndAvatar() throws Exception {
        AppDriver app = MineFlows.home("13800000031").click("我的").click("@iv_head");
        app.click("@realNameLayout").type("@content", "张三").click("保存");
        app.click("@nickNameLayout").type("@content", "小张").click("保存");
        // the avatar: the app asks for storage, then camera, through its own window; the user allows each system ask
        app.click("@accountFaceLayout");
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        while (asked.isShowing()) {
            asked.findViewById(R.id.btn_confirm).performClick();
            app.settle();
            org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(app.top()).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            app.top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
            app.settle();
        }
        HouseKit.pickPhoto(app, 96, 96);
        java.io.File picture = new java.io.File(glideModel(app.find("@accountFace"))); // the picked one, shown before saving
        app.click("@sexLayout");
        MineFlows.clickItem(app, "女");
        assertEquals("女", ((android.widget.TextView) app.find("@sex")).getText().toString());
        app.click("保存");
        assertTrue(MineFlows.logged("PROFILE ruid=\\d+ realName=张三 nickName=小张 gender=2 head=" + picture.length() + " bytes"));
        assertEquals(MainActivity.class, app.top().getClass());
        assertTrue(app.textIn("@ll_user_info"), app.textIn("@ll_user_info").startsWith("张三\n"));
        User user = UserManager.getInstance().getUser();
        assertEquals("张三", user.getRealName());
        assertEquals("小张", user.getNickName());
        assertEquals(Integer.valueOf(2), user.getGender());
        // the header's picture: the one uploaded, as the server serves it
        assertTrue(user.getHeadUrl(), user.getHeadUrl().matches("http://.*/upload/\\w+\\.jpg"));
        assertEquals(user.getHeadUrl(), glideModel(app.find("@iv_head")));
    }

    /** What Glide was last asked to load into the view. */
    private static String glideModel(android.view.View view) {
        String request = String.valueOf(view.getTag(R.id.glide_custom_view_target_tag));
        return request.substring(request.indexOf("[model=") + 7, request.indexOf(", transcodeClass="));
    }
}
