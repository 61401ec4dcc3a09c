package com.eltenor.owner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.platform.user.service.UserService;
import com.eltenor.owner.platform.user.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A wrong password or captcha shows the server's message and stays; the right ones log in. */
@RunWith(AppTestRunner.class)
public class LoginTest {

    @Test
    public void logsInWithPasswordAndCaptcha() {
        MediaUtils.getDefault().putBoolean("agreedPrivacyPolicy", true);
        AppDriver app = AppDriver.launch().register("13800000001", "secret123");

        app.login("13800000001", "wrongpass");
        assertEquals(LoginActivity.class, app.top().getClass());
        assertTrue(app.tips.toString(), app.tips.contains("手机号或密码错误"));
        // A refused login stores no token.
        assertNull(HttpTokenCompat.get().getHttpToken());

        app.type("@et_password", "secret123").click("@iv_code").type("@et_code", "wrong").click("登录");
        assertEquals(LoginActivity.class, app.top().getClass());
        assertTrue(app.tips.toString(), app.tips.contains("图形验证码错误"));

        // The captcha is read after @iv_code is tapped, so it is the code of the latest captcha.
        app.click("@iv_code").type("@et_code", AppDriver.lastCaptcha()).click("登录");
        assertEquals(MainActivity.class, app.top().getClass());
        assertNotNull(HttpTokenCompat.get().getHttpToken());
        UserService users = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
        assertEquals("13800000001", users.getUser().getMobile());
    }
}
