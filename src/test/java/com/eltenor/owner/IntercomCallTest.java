package com.eltenor.owner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * N2, its first half: a door station's call waiting at the server opens the call screen when the
 * app comes to the front; the screen checks and answers it at the server, hang-up is reported.
 * (The signalling socket goes to the host the code names, not here.)
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class IntercomCallTest {

    @Test
    public void aWaitingCallOpensTheCallScreen() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        AppDriver app = MineFlows.home("13800000001");
        if (app.find("@iv_close") != null) app.click("@iv_close");
        assertTrue(AppDriver.<Boolean>server("ringIntercom", "13800000001", "DS-1001-01"));
        app.reopenTop();
        MineFlows.waitFor(app, "CallFromWebRTCActivity");
        assertEquals("DS-1001-01", app.top().getIntent().getStringExtra("deviceId"));
        assertTrue(app.screenText(), app.screenText().contains("通话连接中\n免提\n静音\n摄像头\n开门\n挂断\n"));
        assertTrue(MineFlows.logged("INTERCOM check ruid=\\d+ session=\\w+ sn=DS-1001-01"));
        assertTrue(MineFlows.logged("INTERCOM answered ruid=\\d+ w=\\w+"));

        app.click("挂断");
        assertTrue(MineFlows.logged("INTERCOM hangup ruid=\\d+ session=[-\\w]+ sn=DS-1001-01"));
        assertEquals("MainActivity", app.top().getClass().getSimpleName());
        // answered: the call no longer waits, coming back opens nothing
        app.reopenTop();
        assertEquals("MainActivity", app.top().getClass().getSimpleName());
    }
}
