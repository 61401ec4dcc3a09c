/*
 * Registers a number with an old password, resets it through the forgotten-password screens with
 * the captcha and text code taken from the test server, then proves the change by the stored login
 * token. The token is null after the old password and set after the new one.
 */
package com.eltenor.owner;

import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.platform.user.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** A forgotten password is reset with captcha and text code; the old one then fails. */
@RunWith(AppTestRunner.class)
public class ResetPasswordTest {

    @Test
    public void resetPasswordReplacesTheOldOne() {
        MediaUtils.getDefault().putBoolean("agreedPrivacyPolicy", true);
        AppDriver app = AppDriver.launch().register("13800000102", "oldpass1");

        app.click("忘记密码").type("@et_mobile", "13800000102").click("下一步");
        app.click("获取验证码").type("@et_code", AppDriver.lastCaptcha()).click("确定");
        app.type("@et_code", AppDriver.<String>server("smsCode", "13800000102"));
        app.type("@et_password", "newpass2").type("@et_confirm_password", "newpass2").click("确定");
        assertEquals(LoginActivity.class, app.top().getClass());

        // A refused login leaves LoginActivity in front and stores no token.
        app.login("13800000102", "oldpass1");
        assertEquals(LoginActivity.class, app.top().getClass());
        assertNull(HttpTokenCompat.get().getHttpToken());

        // Only the password is retyped; a fresh captcha is requested with @iv_code and read back
        // from the server before logging in.
        app.type("@et_password", "newpass2").click("@iv_code").type("@et_code", AppDriver.lastCaptcha()).click("登录");
        assertNotNull(HttpTokenCompat.get().getHttpToken());
    }
}
