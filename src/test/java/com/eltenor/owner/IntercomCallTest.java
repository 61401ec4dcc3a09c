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
 * The two intercom calls, one login (the call waiting at the server, then the RTC call).
 * A door station's call waiting at the server opens the call screen when the app comes to the
 * front; the screen checks and answers it at the server, signals with the station over the
 * stand-in's socket (owner.intercom.ws) until the call connects and its timer runs; speaker, camera,
 * opening the door during the call, hang-up.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class IntercomCallTest {

    @Test
    public void doorStationCalls() {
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
        for (int i = 0; i < 6; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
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

        // A door station calls over RongCloud RTC, its invite coming over the IM stand-in's
        // link: accept by voice (timer, mute, speaker, opening the gate during the call), hang up;
        // by video; reject. The station hears each answer.
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) app.top().getSystemService(android.content.Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_PROXIMITY));
        assertTrue(AppDriver.<Boolean>server("ringRtc", "13800000001", "DS-1001-02"));
        ringing(app);
        assertTrue(app.screenText(), app.screenText().startsWith("枫林苑\n大门门口机\n门禁来电\n拒绝\n语音接听\n视频接听\n"));
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        app.click("@btnAcceptAudio");
        // answered by voice: the proximity sensor turns the screen off at the ear
        assertEquals(1, shadowOf(sensors).getListeners().size());
        assertTrue(app.screenText(), app.screenText().matches("枫林苑\n大门门口机\n\\d\\d:\\d\\d\n静音\n免提\n挂断\n"));
        assertTrue(stationHeard("DS:CallAcceptAudio"));
        app.click("@btnMute");
        assertTrue(app.find("@btnMute").isSelected());
        assertTrue(app.find("@btnSpeaker").isSelected());
        app.click("@btnSpeaker");
        assertFalse(app.find("@btnSpeaker").isSelected());
        app.click("@ivConnectedOpenDoor");
        assertTrue(app.tips.contains("开闸成功"));
        assertTrue(MineFlows.logged("DOOR brake opened ruid=\\d+ punit=1001 channel=CH-DS-1001-02"));
        app.click("@btnHangUp");
        assertTrue(stationHeard("DS:CallHangup"));
        assertEquals("MainActivity", app.top().getClass().getSimpleName());

        AppDriver.server("ringRtc", "13800000001", "DS-1001-02");
        ringing(app);
        app.click("@btnAcceptVideo");
        assertTrue(stationHeard("DS:CallAcceptVideo"));
        app.click("@btnHangUp");

        AppDriver.server("ringRtc", "13800000001", "DS-1001-02");
        ringing(app);
        app.click("@btnReject");
        assertTrue(stationHeard("DS:CallReject"));
        assertEquals("MainActivity", app.top().getClass().getSimpleName());

        // The waiting call by push (cmd CallRhWebRTC): the call page opens at once, without a pop-up
        assertTrue(AppDriver.<Boolean>server("ringIntercomByPush", "13800000001", "DS-1001-03"));
        MineFlows.waitFor(app, "CallFromWebRTCActivity");
        assertTrue(MineFlows.logged("PUSH delivered to owner/ruid_\\d+: .*CallRhWebRTC.*DS-1001-03.*"));
        assertEquals("DS-1001-03", app.top().getIntent().getStringExtra("deviceId"));
        app.click("挂断");
        assertTrue(MineFlows.logged("INTERCOM hangup ruid=\\d+ session=[-\\w]+ sn=DS-1001-03"));

        // The home screen closing signs out of the IM link: a ringing call is hung up first, so the
        // station hears it
        AppDriver.server("ringRtc", "13800000001", "DS-1001-02");
        ringing(app);
        long hangUps = AppDriver.serverLog().stream().filter(l -> l.startsWith("RTC DS:CallHangup")).count();
        app.activities().stream().filter(a -> a.getClass().getSimpleName().equals("MainActivity")).findFirst().get().finish();
        app.settle();
        for (int i = 0; i < 20 && AppDriver.serverLog().stream().filter(l -> l.startsWith("RTC DS:CallHangup")).count() == hangUps; i++) MineFlows.sleep(100);
        assertEquals(hangUps + 1, AppDriver.serverLog().stream().filter(l -> l.startsWith("RTC DS:CallHangup")).count());
    }

    /** The station got this answer over the IM link (sent from a thread of its own). */
    private static boolean stationHeard(String what) {
        for (int i = 0; i < 20 && !MineFlows.logged("RTC " + what + " from=ry-\\d+ device=DS-1001-02"); i++) MineFlows.sleep(100);
        return MineFlows.logged("RTC " + what + " from=ry-\\d+ device=DS-1001-02");
    }

    /**
     * Waits for the invite, then opens the call page the app asks for (rong://<package>/callFromRTC,
     * which AppDriver hands to the system as it does every implicit intent) as a device would: by
     * the app's own intent filter.
     */
    private static void ringing(AppDriver app) {
        for (int i = 0; i < 20 && app.handedOver.stream().noneMatch(in -> "rong".equals(in.getScheme())); i++) {
            MineFlows.sleep(250);
            app.settle();
        }
        android.content.Intent in = app.handedOver.stream().filter(x -> "rong".equals(x.getScheme())).findFirst().get();
        app.handedOver.clear();
        // the ringtone: Robolectric's player plays any source for 30 s
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(30_000, 0));
        android.content.pm.ResolveInfo r = app.top().getPackageManager().resolveActivity(in, 0);
        app.top().startActivity(new android.content.Intent(in).setClassName(r.activityInfo.packageName, r.activityInfo.name));
        MineFlows.waitFor(app, "CallFromRTCActivity");
    }
}
