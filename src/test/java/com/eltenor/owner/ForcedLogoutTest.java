/*
 * Logs in a freshly registered user, moves the test server's clock ahead and reopens the top
 * screen so its next request meets an expired token. It then checks the landing on LoginActivity
 * with its tip, the cleared local token and the server's expiry log line.
 */
package com.eltenor.owner;

import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.platform.user.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** When the server says the token has expired, the app drops it and goes to login. */
@RunWith(AppTestRunner.class)
public class ForcedLogoutTest {

    @Test
    public void anExpiredTokenTakesTheUserToLogin() {
        MediaUtils.getDefault().putBoolean("agreedPrivacyPolicy", true);
        AppDriver app = AppDriver.launch().register("13800000001", "secret123").login("13800000001", "secret123");
        assertEquals(MainActivity.class, app.top().getClass());

        // 31 days in seconds (2,678,400) pushes the server clock past the token's lifetime.
        AppDriver.server("advanceClock", 31L * 24 * 3600);
        app.reopenTop();

        assertEquals(LoginActivity.class, app.top().getClass());
        assertEquals("登录已失效，请重新登录", app.top().getIntent().getStringExtra("tip"));
        assertNull(HttpTokenCompat.get().getHttpToken());
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.endsWith("token expired")));
    }
}
