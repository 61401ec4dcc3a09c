package com.eltenor.owner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** N2 (its first half): a door station's call waiting at the server opens the call screen when the app comes to the front. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class IntercomCallTest {

    @Test
    public void aWaitingCallOpensTheCallScreen() {
        AppDriver app = MineFlows.home("13800000001");
        if (app.find("@iv_close") != null) app.click("@iv_close");
        assertTrue(AppDriver.<Boolean>server("ringIntercom", "13800000001", "DS-1001-01"));
        app.reopenTop();
        MineFlows.waitFor(app, "CallFromWebRTCActivity");
        System.out.println(app.describe());
        System.out.println(app.top().getIntent().getExtras());
        System.out.println(AppDriver.serverLog().subList(AppDriver.serverLog().size() - 6, AppDriver.serverLog().size()));
    }
}
