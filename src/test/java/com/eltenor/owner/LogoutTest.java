/*
 * Logs in, goes Mine → settings → log out, and confirms in the dialog. The app must then call the
 * server's logout, clear the token and the user, leave only LoginActivity, and let the same
 * account log back in to MainActivity.
 */
package com.eltenor.owner;

import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log out from settings after confirming: token and user are gone, the server is told, login opens and leads home again. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class LogoutTest {

    @Test
    public void logsOutAndBackIn() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("我的").click("设置").click("退出登录");
        assertTrue(app.screenText().contains("退出\n确定\n取消\n"));

        // The log size before confirming, so the check below looks only at lines the confirm
        // added.
        int calls = AppDriver.serverLog().size();
        app.click("确定");
        assertEquals(LoginActivity.class, app.top().getClass());
        // Login is the only activity left; the pages opened before are closed.
        assertEquals(1, app.activities().size());
        assertTrue(AppDriver.serverLog().subList(calls, AppDriver.serverLog().size()).contains("POST /app/personal/logout {} -> 0"));
        assertNull(HttpTokenCompat.get().getHttpToken());
        assertNull(UserManager.getInstance().getUser());

        app.login("13800000001", "secret123");
        assertEquals(MainActivity.class, app.top().getClass());
    }
}
