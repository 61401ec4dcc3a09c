/*
 * Base activity for call screens that owns the device-side effects of a call. These are wake
 * locks, ringing and vibration, audio focus and mode, ringer-mode and headset broadcasts, and
 * proximity screen-off. onCreate marks the screen attached in CallNotifier; onInitView acquires
 * the screen wake lock, resets CallState, prepares the ringtone player and registers the receivers
 * and the Handler. Subclasses drive the call through startIncomingRinging, stopIncomingRinging,
 * enterCommunicationMode and endCall, and override onHeadsetStateChanged for headset changes.
 * onDestroy undoes the registrations and releases the player and both wake locks.
 */
package com.eltenor.owner.platform.call.ry.activity;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltenor.owner.base.architecture.base.BaseActivity2;
import com.eltenor.owner.platform.call.ry.R;
import com.eltenor.owner.platform.call.rongcloud.incoming.CallNotifier;
import com.eltenor.owner.platform.call.rongcloud.incoming.ProximitySensorHelper;
import com.eltenor.owner.platform.call.ry.util.AudioRouteUtil;
import com.eltenor.owner.platform.call.ry.util.CallPermissionHelper;
import com.eltenor.owner.platform.call.core.CallState;
import com.eltenor.owner.platform.call.ry.util.HeadsetInfo;
import com.eltenor.owner.platform.call.ry.util.PermissionUtil;
import com.meltevel.community.common.util.AppUtils;
import com.meltevel.community.common.util.RomUtil;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;

import io.rong.common.RLog;
import io.rong.push.RongPushClient;

import java.io.IOException;

/**
 * 通话页面父类
 */
public class BaseCallActivity<VB extends ViewBinding> extends BaseActivity2<VB> implements ProximitySensorHelper.ProximityListener {
    // 音频和相机权限
    protected static final String[] CALL_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    // 音频权限
    protected static final String[] AUDIO_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
    };

    private PowerManager powerManager;
    private PowerManager.WakeLock screenWakeLock;
    /**
     * Not reference-counted, so a single release drops it no matter how many acquire calls came
     * before.
     */
    private PowerManager.WakeLock proximityWakeLock;
    /**
     * Created once by prepareRingtone and reused. stopRingtoneAndVibrate resets it to idle so
     * playRingtone can load the source again; it is released only in onDestroy.
     */
    private MediaPlayer ringtonePlayer;
    private Vibrator vibrator;
    /**
     * Kept so unregisterRingerAndFocus abandons the same focus request it made.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    protected ProximitySensorHelper proximitySensor;
    /**
     * Created in onInitView. endCall posts its delayed finish here, and onDestroy clears pending
     * callbacks so a queued finish is dropped.
     */
    protected Handler handler;

    // 铃声链接， android.resource:// + 包名 + 资源
    private final Uri ringtoneUri = Uri.parse("android.resource://" + AppUtils.getAppPackageName() + "/" + R.raw.call_incomming);
    /**
     * ringing and callConnected together decide isIdle and whether ringer-mode changes restart the
     * ring.
     */
    private boolean ringing = false; // 是否响铃
    private boolean callConnected = false; // 是否已经接通
    private HeadsetPlugReceiver headsetReceiver = null; // 耳机

    /**
     * Re-applies the ringing style when the user changes ringer mode during an unanswered call. It
     * stops everything, then restarts as the new mode requires; e.g. normal to vibrate stops the
     * tone and only vibrates.
     */
    protected final BroadcastReceiver ringerModeReceiver = new BroadcastReceiver() {
        boolean skipFirst = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            // RINGER_MODE_CHANGED_ACTION is a sticky broadcast, so registering delivers the
            // current mode at once. That first delivery is not a change and is dropped.
            if (skipFirst) {
                skipFirst = false;
                return;
            }
            if (ringing && intent.getAction().equals("android.media.RINGER_MODE_CHANGED")) {
                if (!callConnected) {
                    int ringerMode = getRingerMode();
                    stopRingtoneAndVibrate();
                    // Unlike startIncomingRinging there is no default branch, so an unknown mode
                    // leaves everything stopped.
                    switch (ringerMode) {
                        case AudioManager.RINGER_MODE_SILENT:
                            break;

                        case AudioManager.RINGER_MODE_VIBRATE:
                            startVibrate();
                            break;

                        case AudioManager.RINGER_MODE_NORMAL:
                            if (shouldVibrateOnRing()) {
                                startVibrate();
                            }
                            playRingtone();
                            break;
                    }
                }
            }
        }
    };

    private void notifyCallDisconnected() {
        // Runs from onInitView, so each call screen starts from a reset CallState.
        CallState.getInstance().reset();
    }

    // 准备铃声
    private void prepareRingtone() {
        // Playback is asynchronous: playRingtone calls prepareAsync, and this listener loops and
        // starts the tone once preparation completes.
        if (ringtonePlayer == null) {
            // 播放
            ringtonePlayer = new MediaPlayer();
            ringtonePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.setLooping(true);
                            mediaPlayer.start(); // 开始播放铃声
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private void acquireWakeLocks() {
        // Both locks are created lazily on the first call. The dim screen lock is acquired only if
        // the screen is already on; the proximity lock is left to onProximityChanged.
        if (powerManager == null) {
            powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            screenWakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK
                            | PowerManager.ACQUIRE_CAUSES_WAKEUP, "BaseCallActivity");
            screenWakeLock.setReferenceCounted(false);
            proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "BaseCallActivity");
            proximityWakeLock.setReferenceCounted(false);
        }

        if (powerManager.isScreenOn()) {
            screenWakeLock.acquire();
        }
    }

    // 静音和是否启动震动监听
    private void registerRingerAndFocus() {
        // 静音和震动
        IntentFilter ringerModeFilter = new IntentFilter();
        ringerModeFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        registerReceiver(ringerModeReceiver, ringerModeFilter);

        // 声音焦点
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int i) {
                }
            };
            // Requests transient focus on the music stream. The focus listener is empty, so losing
            // focus does not pause the ringtone.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    private boolean shouldVibrateOnRing() {
        // Reads the vibrate-while-ringing switch from whichever settings key RomUtil says this ROM
        // uses. A missing key defaults to 0, meaning no vibration.
        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        boolean vibrateOnRing = false;
        if (RomUtil.usesVibrateInNormalSetting()) {
            vibrateOnRing = Settings.System.getInt(contentResolver, "vibrate_in_normal", 0) == 1;
        } else if (RomUtil.usesTelephonyVibrationSetting()) {
            vibrateOnRing = Settings.Global.getInt(contentResolver, "telephony_vibration_enabled", 0) == 1;
        } else {
            vibrateOnRing = Settings.System.getInt(contentResolver, "vibrate_when_ringing", 0) == 1;
        }
        return vibrateOnRing;
    }

    // 注册耳机的监听
    private void registerHeadsetReceiver() {
        // Registered only when AudioRouteUtil enables headset monitoring. Otherwise
        // headsetReceiver stays null and unregisterHeadsetReceiver skips it.
        if (AudioRouteUtil.isHeadsetMonitorEnabled()) {
            // 广播，接收系统的广播
            IntentFilter headsetFilter = new IntentFilter();
            headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG); // 耳机插拔
            headsetFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED); // 蓝牙连接成功
            headsetFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED); // 蓝牙耳机连接的状态改变
            headsetReceiver = new HeadsetPlugReceiver();
            registerReceiver(headsetReceiver, headsetFilter);
        }
    }

    // 播放铃声
    private void playRingtone() {
        try {
            // Normal mode with speakerphone makes the ring audible away from the earpiece.
            // setDataSource needs the player idle, which a fresh player or
            // stopRingtoneAndVibrate's reset provides. On IOException both steps are tried once
            // more.
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setMode(AudioManager.MODE_NORMAL); // 正常模式
                audioManager.setSpeakerphoneOn(true); // 扬声器模式
            }

            ringtonePlayer.setDataSource(BaseCallActivity.this, ringtoneUri);
            ringtonePlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                ringtonePlayer.setDataSource(BaseCallActivity.this, ringtoneUri);
                ringtonePlayer.prepareAsync();
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }
    }

    // 震动逻辑
    private void startVibrate() {
        // The vibrator is fetched on first use; otherwise any running pattern is cancelled first.
        if (vibrator == null) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        } else {
            vibrator.cancel();
        }
        // 间隔时间
        long[] pattern = {500, 1000}; // OFF/ON/OFF/ON...
        // Repeat index 0 loops the pattern: 500 ms off, 1000 ms on, until cancel is called.
        vibrator.vibrate(pattern, 0);
    }

    // 停止铃声和震动
    private void stopRingtoneAndVibrate() {
        try {
            if (ringtonePlayer != null && ringtonePlayer.isPlaying()) {
                ringtonePlayer.stop();
            }
            if (ringtonePlayer != null) {
                // reset returns the player to idle so a later playRingtone can set the data source
                // again. Any exception is swallowed so stopping never fails the caller.
                ringtonePlayer.reset();
            }

            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 释放播放铃声
    private void releaseRingtonePlayer() {
        if (ringtonePlayer != null) {
            if (ringtonePlayer.isPlaying()) {
                ringtonePlayer.stop();
            }
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
    }

    private void unregisterRingerAndFocus() {
        unregisterReceiver(ringerModeReceiver);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            // Restores normal audio mode after enterCommunicationMode switched to
            // in-communication.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            if (audioFocusListener != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        }
    }

    private void unregisterHeadsetReceiver() {
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
            headsetReceiver = null;
        }
    }

    private void clearCallNotifications() {
        // Clears push notifications and CallNotifier's incoming notification. The package-local
        // clear broadcast is sent only when both the device and the target SDK are Android 12 or
        // later.
        RongPushClient.clearAllPushNotifications(this);
        CallNotifier.getInstance().cancelIncomingNotification(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S) {
            Intent intent = new Intent();
            intent.setAction("action.voip.notification.clear");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
    }

    private int getRingerMode() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode();
    }

    protected boolean isIdle() {
        // True only before ringing starts and outside a connected call; startIncomingRinging and
        // enterCommunicationMode each end the idle state.
        return !ringing && !callConnected;
    }

    // 请求并校验通话权限
    protected boolean requestCallPermissions(int requestCode) {
        // Returns true only when every permission from CallPermissionHelper is already held.
        // Otherwise it starts the system request with requestCode, returns false, and the result
        // arrives in onRequestPermissionsResult. A null list returns false without asking.
        String[] requestPermissions = CallPermissionHelper.getCallPermissions();
        String requestMessage = "BaseActivity requestCallPermissions requestCode=" + requestCode;
        if (requestPermissions != null) {
            boolean check = CallPermissionHelper.hasPermissions(this, requestPermissions);
            String grantedMessage = "BaseActivity requestCallPermissions granted=" + check;
            if (check) {
                return true;
            }
            PermissionUtil.requestPermissions(BaseCallActivity.this, requestPermissions, requestCode);
            return false;
        } else {
            return false;
        }
    }

    protected void startIncomingRinging() {
        // Set first so ringerModeReceiver treats later mode changes as happening during a ring.
        ringing = true;
        int ringerMode = getRingerMode();
        switch (ringerMode) {
            case AudioManager.RINGER_MODE_SILENT:
                break;

            case AudioManager.RINGER_MODE_VIBRATE:
                startVibrate();
                break;

            case AudioManager.RINGER_MODE_NORMAL:
            // Unknown modes fall through to the normal-mode behaviour and ring.
            default:
                if (shouldVibrateOnRing()) {
                    startVibrate();
                }
                playRingtone();
                break;
        }
    }

    // 停止响铃
    protected void stopIncomingRinging() {
        // Cleared before stopping so ringerModeReceiver no longer restarts the ring.
        ringing = false;
        stopRingtoneAndVibrate();
    }

    /**
     * Subclass hook fed by HeadsetPlugReceiver with the connected flag and headset type; it does
     * nothing by default.
     */
    protected void onHeadsetStateChanged(HeadsetInfo info) {
    }

    // 距离改变
    @Override
    public void onProximityChanged(boolean near) {
        // The lock exists only after acquireWakeLocks. Near acquires the screen-off lock and far
        // releases it; the isHeld checks keep repeated readings from acquiring or releasing twice.
        if (proximityWakeLock == null) {
            RLog.d("BaseCallActivity", "No PROXIMITY_SCREEN_OFF_WAKE_LOCK");
            return;
        }

        if (near && !proximityWakeLock.isHeld()) {
            proximityWakeLock.acquire();
        }

        if (!near && proximityWakeLock.isHeld()) {
            try {
                // stop using turn screen off on proximity sensor near event
                proximityWakeLock.setReferenceCounted(false);
                proximityWakeLock.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // disable back button
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so all window setup happens
        // before super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Shows the window over the lock screen and turns the display on, so an incoming call is
        // visible on a locked device.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        );

        // Set first so CallNotifier and CallState see the screen as present for its whole life.
        CallNotifier.getInstance().onCallViewAttached(); // 标记通话页面已显示
        super.onCreate(savedInstanceState);

        StatusBarUtil.setDarkMode(BaseCallActivity.this, false);
    }

    @Override
    protected void onDestroy() {
        // An IllegalStateException from any step in this block is logged and the remaining steps
        // of the block are skipped. super.onDestroy and the wake-lock releases below still run.
        try{
            CallNotifier.getInstance().onCallViewDetached();
            stopIncomingRinging();

            // release resources
            unregisterHeadsetReceiver();
            unregisterRingerAndFocus();
            releaseRingtonePlayer();
            if (handler != null) {
                // Removes any delayed finish posted by endCall along with other pending work.
                handler.removeCallbacksAndMessages(null);
            }
        } catch(IllegalStateException e){
            e.printStackTrace();
        }
        super.onDestroy();
        if (screenWakeLock != null && screenWakeLock.isHeld()) {
            screenWakeLock.release();
        }
        if (proximityWakeLock != null && proximityWakeLock.isHeld()) {
            proximityWakeLock.release();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Order matters: the player must exist before startIncomingRinging, and handler before
        // endCall posts to it.
        acquireWakeLocks();
        notifyCallDisconnected();

        prepareRingtone();

        registerRingerAndFocus();
        registerHeadsetReceiver();
        handler = new Handler();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Delegates only when some permission is still missing; a fully granted result needs no
        // handling here.
        if (!PermissionUtil.checkPermissions(this, permissions)) {
            PermissionUtil.handlePermissionResult(BaseCallActivity.this, permissions, grantResults);
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen is shown, leftover incoming-call notifications are cleared.
        clearCallNotifications();
    }

    // 进入通话
    protected void enterCommunicationMode() {
        // Marks the call connected, which stops ringerModeReceiver from restarting the ring. It
        // does not stop the ring itself; that is stopIncomingRinging's job.
        callConnected = true;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            // 通信模式
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        CallState.getInstance().setConnected(true);
    }

    // 结束通信
    protected void endCall(boolean showRooSummary) {
        // Tears down call state immediately but finishes only after a 1000 ms delay on handler;
        // handler must already exist from onInitView.
        callConnected = false;
        stopRingtoneAndVibrate(); // 停止响铃和震动
        CallState.getInstance().setConnected(false);
        clearCallNotifications();
        AudioRouteUtil.resetAudioRoute(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish(); // 结束。
            }
        }, 1000);
    }

    // 传感器距离控制
    protected void initProximitySensor() {
        // Only constructs the helper; registering it with this activity as listener is left to
        // subclasses.
        if (proximitySensor == null) {
            proximitySensor = new ProximitySensorHelper(BaseCallActivity.this);
        }
    }

    @Override
    protected boolean enableStatusBarDarkMode() {
        return false;
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    // 耳机广播。 继承自 Broadcast
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private final String tag = HeadsetPlugReceiver.class.getSimpleName();
        /**
         * Marks that the first ACTION_HEADSET_PLUG, sticky and delivered on registration, has been
         * consumed; later ones are real changes.
         */
        public boolean wiredPlugged = false;
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            HeadsetInfo info = null;
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) { // 耳机插拔改变
                // 忽略注册后收到的第一次广播
                if (wiredPlugged) {
                    int state = -1;
                    if (intent.hasExtra("state")) {
                        state = intent.getIntExtra("state", -1);
                    }
                    // An extra of 1 means plugged and 0 means unplugged; a missing extra gives -1
                    // and is ignored.
                    if (state == 1) {
                        info = new HeadsetInfo(true, HeadsetInfo.HeadsetType.WiredHeadset);
                    } else if(state == 0) {
                        info = new HeadsetInfo(false, HeadsetInfo.HeadsetType.WiredHeadset);
                    }
                } else {
                    wiredPlugged = true;
                }
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) { // 蓝牙耳机变化
                // CONNECTED and DISCONNECTED map to BluetoothA2dp; the intermediate connecting and
                // disconnecting states are ignored.
                int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
                if (state == BluetoothHeadset.STATE_DISCONNECTED) {
                    info = new HeadsetInfo(false, HeadsetInfo.HeadsetType.BluetoothA2dp);
                } else if (state == BluetoothHeadset.STATE_CONNECTED) {
                    info = new HeadsetInfo(true, HeadsetInfo.HeadsetType.BluetoothA2dp);
                }
            }

            if (info != null) {
                onHeadsetStateChanged(info);
            }
        }
    }
}
