package com.eltenor.owner;

import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.module.mine.activity.AccountSettingActivity;
import com.eltenor.owner.platform.user.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * On one account, from account settings: change the password, then the phone number,
 * then close the account; after each the old login no longer works and the new one does.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class AccountChangeTest {

    /** Logs in again on the same login screen (the agreement is ticked already). */
    private static AppDriver loginAgain(AppDriver app, String mobile, String password) {
        app.type("@et_account", mobile).type("@et_password", password);
        return app.click("@iv_code").type("@et_code", AppDriver.lastCaptcha()).click("登录");
    }

    @Test
    public void changesPasswordThenMobileThenClosesAccount() {
        // A wrong old password, then the right one
        // the house the office registered this number in, bound from the house form
        AppDriver app = MineFlows.home("13800000021").click("我的").click("人脸录入").click("认证信息");
        HouseAddTest.chooseRoom(app, "枫林苑", "2栋", "1单元", "1单元301");
        app.click("提交").click("设置").click("账号与安全").click("修改登录密码");
        app.type("@modify_old_psw", "wrong123").type("@modify_new_psw", "newpass456")
                .type("@modify_new_psw_again", "newpass456").click("修改");
        assertTrue(app.tips.toString(), app.tips.contains("原密码错误"));
        app.type("@modify_old_psw", "secret123").click("修改");
        assertTrue(MineFlows.logged("PASSWORD changed ruid=\\d+"));
        assertEquals(AccountSettingActivity.class, app.top().getClass());
        app.back().click("退出登录").click("确定");
        app.login("13800000021", "secret123");
        assertTrue(app.tips.toString(), app.tips.contains("手机号或密码错误"));
        loginAgain(app, "13800000021", "newpass456");
        assertEquals(MainActivity.class, app.top().getClass());

        // The code goes to the current number; a wrong one shows the server's message
        app.click("我的").click("设置").click("账号与安全").click("修改手机号");
        app.type("@mobile", "13900000021").click("提交").click("是");
        app.type("@et_code", AppDriver.lastCaptcha()).click("确定");
        assertTrue(app.screenText().contains("13900000021"));
        app.type("@captcha", "000000").click("提交");
        assertTrue(app.tips.toString(), app.tips.contains("短信验证码错误"));
        app.type("@captcha", AppDriver.<String>server("smsCode", "13800000021")).click("提交");
        assertTrue(MineFlows.logged("MOBILE changed ruid=\\d+ from 13800000021 to 13900000021"));
        assertEquals(LoginActivity.class, app.top().getClass());
        assertEquals(1, app.activities().size());
        app.login("13800000021", "newpass456");
        assertTrue(app.tips.toString(), app.tips.contains("该手机号码未注册"));
        loginAgain(app, "13900000021", "newpass456");
        assertEquals(MainActivity.class, app.top().getClass());
        app.click("我的").click("成员管理"); // the house moved with the number
        assertTrue(app.screenText(), app.screenText().contains("房屋列表（1）") && app.textIn("@userMemberLayout").contains("家属"));
        app.back();

        // A reason, the server's warning read for 5 s, confirm, logged out, no login any more
        app.click("我的").click("设置").click("账号与安全").click("注销账号").click("担心账号安全").click("提交");
        assertTrue(app.screenText(), app.screenText().contains("注销后账号将无法登录"));
        app.click("确认注销");
        assertTrue(MineFlows.logged("ACCOUNT closed ruid=\\d+ mobile=13900000021 reason=担心账号安全"));
        assertTrue(app.screenText().contains("注销成功"));
        app.back();
        assertEquals(LoginActivity.class, app.top().getClass());
        app.login("13900000021", "newpass456");
        assertTrue(app.tips.toString(), app.tips.contains("该手机号码未注册"));
    }
}
