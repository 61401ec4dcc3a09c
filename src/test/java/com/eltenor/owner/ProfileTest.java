package com.eltenor.owner;

import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.base.db.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** M2: edit the profile from Mine's header: names and gender saved at the server and locally; the header shows them. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ProfileTest {

    @Test
    public void editsNamesAndGender() throws Exception {
        AppDriver app = MineFlows.home("13800000031").click("我的").click("@iv_head");
        app.click("@realNameLayout").type("@content", "张三").click("保存");
        app.click("@nickNameLayout").type("@content", "小张").click("保存");
        // the picture the album would answer (the album itself is PictureSelector's)
        java.io.File picture = new java.io.File(app.top().getCacheDir(), "me.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(96, 96, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(200, 90, 40));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.lang.reflect.Field avatarPath = app.top().getClass().getDeclaredField("avatarPath");
        avatarPath.setAccessible(true);
        avatarPath.set(app.top(), picture.getAbsolutePath());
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
        assertTrue(user.getHeadUrl(), user.getHeadUrl().matches("http://.*/upload/\\w+\\.png"));
    }
}
