package com.eltenor.owner;

import android.media.AudioManager;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;
import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * N2: a door station's call waiting at the server opens the call screen when the app comes to the
 * front; the screen checks and answers it at the server, signals with the station over the
 * stand-in's socket (owner.intercom.ws) until the call connects and its timer runs; speaker, camera,
 * opening the door during the call, hang-up.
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
        assertTrue(app.screenText(), app.screenText().contains("\n免提\n静音\n摄像头\n开门\n挂断\n"));
        assertTrue(MineFlows.logged("INTERCOM check ruid=\\d+ session=\\w+ sn=DS-1001-01"));
        assertTrue(MineFlows.logged("INTERCOM answered ruid=\\d+ w=\\w+"));
        // signalling: registered, the station's offer answered, candidates both ways, then connected
        for (int i = 0; i < 40 && !MineFlows.logged("INTERCOM accept .*"); i++) {
            MineFlows.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(MineFlows.logged("INTERCOM ws __connectto session=[-\\w]+ user=\\S+ station=DS-1001-01"));
        assertTrue(MineFlows.logged("INTERCOM ws __call session=[-\\w]+ audio=sendrecv video=recvonly"));
        assertTrue(MineFlows.logged("INTERCOM ws __answer session=[-\\w]+ media=audio,video"));
        assertTrue(MineFlows.logged("INTERCOM ws __ice_candidate session=[-\\w]+ candidate:.* typ host"));
        assertTrue(MineFlows.logged("INTERCOM accept ruid=\\d+ session=[-\\w]+ sn=DS-1001-01"));
        // the call's timer runs
        int shown = LocalTime.parse("00:" + app.textIn("@tvStatus").trim()).toSecondOfDay();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown + 3, LocalTime.parse("00:" + app.textIn("@tvStatus").trim()).toSecondOfDay());

        AudioManager audio = app.top().getSystemService(AudioManager.class);
        assertTrue(audio.isSpeakerphoneOn());
        app.click("免提");
        assertFalse(audio.isSpeakerphoneOn());
        app.click("摄像头");
        assertEquals(R.mipmap.ic_call_mute_pressd, shadowOf(((ImageView) app.find("@ivMute")).getDrawable()).getCreatedFromResId());
        app.click("开门");
        assertTrue(app.tips.contains("开门成功"));
        assertTrue(MineFlows.logged("DOOR open ruid=\\d+ device=DS-1001-01 mobile=13800000001 seq=\\d+"));

        app.click("挂断");
        assertTrue(MineFlows.logged("INTERCOM hangup ruid=\\d+ session=[-\\w]+ sn=DS-1001-01"));
        MineFlows.sleep(300);
        assertTrue(MineFlows.logged("INTERCOM ws __disconnected session=[-\\w]+"));
        assertEquals("MainActivity", app.top().getClass().getSimpleName());
        // answered: the call no longer waits, coming back opens nothing
        app.reopenTop();
        assertEquals("MainActivity", app.top().getClass().getSimpleName());
    }
}
