/*
 * Drives the register screens end to end with AppDriver, reading the captcha and the text code
 * back from the test server, then checks the result on screen and in the server log. The single
 * test runs in order: the refused second attempt depends on the first registration having
 * succeeded with the same number.
 */
package com.eltenor.owner;

import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.platform.user.ui.activity.LoginActivity;
import com.eltenor.owner.platform.user.ui.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An unregistered number registers through captcha and text code (two different passwords are
 * refused first); a registered one is refused.
 */
@RunWith(AppTestRunner.class)
public class RegisterTest {

    @Test
    public void registersANewNumberAndRefusesItASecondTime() {
        // Consent is stored before launching so the launcher goes past the privacy prompt to
        // login.
        MediaUtils.getDefault().putBoolean("agreedPrivacyPolicy", true);
        AppDriver app = AppDriver.launch();
        app.click("注册账号").type("@et_mobile", "13800000101").click("下一步");
        // The captcha is read from the server only after "获取验证码" asked for one.
        app.click("获取验证码").type("@et_code", AppDriver.lastCaptcha()).click("确定");
        app.type("@et_code", AppDriver.<String>server("smsCode", "13800000101"));
        // The confirmation differs by one character (mypass89), so submitting must be refused.
        app.type("@et_password", "mypass88").type("@et_confirm_password", "mypass89").click("@iv_agree_check").click("注册");
        assertTrue(app.tips.toString(), app.tips.contains("两次输入的密码不一致"));
        app.type("@et_confirm_password", "mypass88").click("注册");

        assertEquals(LoginActivity.class, app.top().getClass());
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.startsWith("REGISTER ") && l.endsWith("mobile=13800000101")));

        // The same number again: the screen should stay on RegisterActivity with the "已注册" notice.
        app.click("注册账号").type("@et_mobile", "13800000101").click("下一步");
        assertEquals(RegisterActivity.class, app.top().getClass());
        assertTrue(app.screenText(), app.screenText().contains("已注册"));
    }
}
