/*
 * Sets the server's token times to 30 days (in seconds) and 1, registers and logs in, waits, and
 * launches again. It then checks that Home opens with a different token and that the server logged
 * a refresh.
 */
package com.eltenor.owner;

import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The launcher's refresh branch: a stored token due for refresh is renewed at launch, then home opens. */
@RunWith(AppTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void aTokenDueForRefreshIsRenewedAtLaunch() throws Exception {
        MediaUtils.getDefault().putBoolean("agreedPrivacyPolicy", true);
        AppDriver.server("setTokenTimes", 30L * 24 * 3600, 1L);
        AppDriver.launch().register("13800000001", "secret123").login("13800000001", "secret123");
        // The first token is kept to compare after the relaunch.
        String first = HttpTokenCompat.get().getHttpToken().getToken();

        // Sleeping just over one second lets the short time set above run out before the next
        // launch.
        Thread.sleep(1100);
        AppDriver app = AppDriver.launch();

        assertEquals(MainActivity.class, app.top().getClass());
        assertNotEquals(first, HttpTokenCompat.get().getHttpToken().getToken());
        assertTrue(AppDriver.serverLog().stream().anyMatch(l -> l.startsWith("TOKEN refreshed")));
    }
}
