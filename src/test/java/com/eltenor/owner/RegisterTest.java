package com.eltenor.owner;

import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.platform.user.ui.activity.LoginActivity;
import com.eltenor.owner.platform.user.ui.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A4: an unregistered number registers through captcha and text code; a registered one is refused. */
@RunWith(AppTestRunner.class)
public class RegisterTest {

    @Test
    public void registersANewNumberAndRefusesItASecondTime() {
        MediaUtils.getDefault().putBoolean("agreedPrivacyPolicy", true);
        AppDriver app = AppDriver.launch().register("13800000101", "secret123");

        assertEquals(LoginActivity.class, app.top().getClass());
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.startsWith("REGISTER ") && l.endsWith("mobile=13800000101")));

        app.click("注册账号").type("@et_mobile", "13800000101").click("下一步");
        assertEquals(RegisterActivity.class, app.top().getClass());
        assertTrue(app.screenText(), app.screenText().contains("已注册"));
    }
}
