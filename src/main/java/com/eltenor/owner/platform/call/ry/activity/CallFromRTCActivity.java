/*
 * Runs the incoming-call screen for an RTC call. It takes the current call info from CallManager,
 * starts ringing and asks for permissions. Once they are granted, it fills in the caller names and
 * the door or barrier icon; a denial ends the call. When CallManager reports the call connected,
 * it swaps to the connected layout and applies the mic and speaker choices to RCRTCEngine, then
 * moves audio between the speaker and headsets as headsets come and go. The package-private fields
 * are shared with the click listener classes in this package, which toggle them and call back into
 * openBrake, openDoor and the icon updaters.
 */
package com.eltenor.owner.platform.call.ry.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.base.RTCErrorCode;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.media.StatusBarUtil;
import com.eltenor.owner.base.architecture.net.HttpApi;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.platform.call.ry.R;
import com.eltenor.owner.platform.call.ry.databinding.CallActivityBinding;
import com.eltenor.owner.platform.call.ry.util.AudioRouteUtil;
import com.eltenor.owner.platform.call.core.CallState;
import com.eltenor.owner.platform.call.ry.util.HeadsetInfo;
import com.eltenor.owner.platform.call.ry.util.PermissionUtil;
import com.eltenor.owner.platform.door.api.RemoteOpenDoor;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;
import com.meltevel.call.rtc2.CallCommon;
import com.meltevel.call.rtc2.CallManager;
import com.meltevel.call.rtc2.bean.RTCCallInfo;
import com.meltevel.call.rtc2.listener.CallEventListener;
import com.meltevel.community.common.util.StringUtils2;

import rxhttp.wrapper.exception.ParseException;

@Route(path = "/CallRy/ActivityCallFromRTC")
public class CallFromRTCActivity extends BaseCallActivity<CallActivityBinding> implements CallEventListener {

    /**
     * Loaded once in onBeforeInitView and may be null, which refreshCallInfo, openBrake and the
     * open-door listener each check before use.
     */
    RTCCallInfo callInfo;
    /**
     * Stays null until onCallConnected reads it from CallManager, so before connection the
     * permission checks compare null with AUDIO and pick CALL_PERMISSIONS.
     */
    private CallCommon.MediaType mediaType;

    /**
     * Both flags can be flipped by the mute and speaker listeners while the call is still ringing;
     * onCallConnected then pushes them to the engine, except that a headset forces speakerOn to
     * false.
     */
    boolean micEnabled = true;
    boolean speakerOn = true;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // Uses the same request code 100 passed to requestCallPermissions, and re-checks the
        // granted permissions directly instead of trusting resultCode; if they are still missing,
        // the call ends with endedLocally false.
        if (requestCode == 100) {
            String[] permissions = mediaType == CallCommon.MediaType.AUDIO
                    ? AUDIO_PERMISSIONS : CALL_PERMISSIONS;
            if (PermissionUtil.hasPermissions(this, permissions)) {
                refreshCallInfo();
            } else {
                onCallEnded(false);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onBeforeInitView(final Bundle savedInstanceState) {
        super.onBeforeInitView(savedInstanceState);
        // Must run before onInitView, because refreshCallInfo and the click listeners read
        // callInfo.
        callInfo = CallManager.getInstance().getCallInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the CallManager call whenever this screen is destroyed, whatever the outcome of
        // the call.
        CallManager.getInstance().release();
    }

    @Override
    protected void onInitView(final Bundle bundle) {
        super.onInitView(bundle);
        initVideoViews();
        bindClickListeners();
        // Ringing and the listener are set up before the permission request, so the phone rings
        // even while a permission dialog is showing; when requestCallPermissions returns false,
        // the names are filled in later by the code-100 result handlers.
        startIncomingRinging();
        CallManager.getInstance().setCallEventListener(this);
        checkAudioRoute();
        CallManager.getInstance().notifyRinging();
        if (requestCallPermissions(100)) {
            refreshCallInfo();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent repeats the permission check and redraws the call info for this
        // same activity instance.
        if (requestCallPermissions(100)) {
            refreshCallInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The sensor is unregistered on every pause and registered again in onResume only for
        // audio calls.
        if (proximitySensor != null) {
            proximitySensor.unregister();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode, @NonNull final String[] permissions,
            @NonNull final int[] grantResults) {
        if (requestCode == 100) {
            String[] requirePerms = mediaType == CallCommon.MediaType.AUDIO
                    ? AUDIO_PERMISSIONS : CALL_PERMISSIONS;
            if (PermissionUtil.hasPermissions(this, requirePerms)) {
                refreshCallInfo();
            } else {
                onCallEnded(false);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mediaType is null before connection, so the sensor is registered here only on resumes
        // after an audio call has connected.
        if (proximitySensor != null && mediaType != null && mediaType == CallCommon.MediaType.AUDIO) {
            proximitySensor.register(this);
        }
    }



    /**
     * 来电时检查是否已连接蓝牙耳机.
     */
    private void checkAudioRoute() {
        // Either check is enough, and both are reported as a BluetoothA2dp headset, so
        // onHeadsetStateChanged switches to SCO and turns off the speaker before the call is
        // answered.
        boolean hasBluetoothHeadset = AudioRouteUtil.isBluetoothHeadsetConnected()
                || AudioRouteUtil.isBluetoothA2dpOn(getContext());
        if (hasBluetoothHeadset) {
            onHeadsetStateChanged(new HeadsetInfo(true, HeadsetInfo.HeadsetType.BluetoothA2dp));
        }
    }

    /**
     * 绑定视图的点击处理函数.
     */
    private void bindClickListeners() {
        viewBinding.btnAcceptVideo.setOnClickListener(new CallFromRTCActivityAcceptVideoClick(this));
        // 语音通话
        viewBinding.btnAcceptAudio.setOnClickListener(new CallFromRTCActivityAcceptAudioClick(this));

        viewBinding.btnReject.setOnClickListener(new CallFromRTCActivityRejectClick(this));
        viewBinding.btnHangUp.setOnClickListener(new CallFromRTCActivityHangUpClick(this));

        viewBinding.btnSpeaker.setOnClickListener(new CallFromRTCActivitySpeakerClick(this));

        viewBinding.btnMute.setOnClickListener(new CallFromRTCActivityMuteClick(this));
        // One listener instance serves both the incoming and the connected open-door icons.
        View.OnClickListener onClickListener = new CallFromRTCActivityOpenDoorClick(this);
        viewBinding.ivIncomingOpenDoor.setOnClickListener(onClickListener);
        viewBinding.ivConnectedOpenDoor.setOnClickListener(onClickListener);
    }

    /**
     * 初始化控件的显示信息.
     */
    private void initVideoViews() {
        StatusBarUtil.addStatusBarPadding(getContext(), viewBinding.layoutIncoming);
        StatusBarUtil.addStatusBarPadding(getContext(), viewBinding.layoutConnected);
        // CallManager gets the container that it fills with video views.
        CallManager.getInstance().setVideoContainer(viewBinding.videoContainer);
    }

    final void updateMicIcon() {
        // The selected state means muted; call this after every change to micEnabled so the button
        // and image stay in step.
        viewBinding.btnMute.setSelected(!micEnabled);
        viewBinding.ivMute.setImageResource(
                !micEnabled ? R.mipmap.ic_call_mute_pressd : R.mipmap.ic_call_mute_normal);
    }

    final void updateSpeakerIcon() {
        // The selected state means the speaker is on; call this after every change to speakerOn.
        viewBinding.btnSpeaker.setSelected(speakerOn);
        viewBinding.ivSpeaker.setImageResource(
                speakerOn ? R.mipmap.ic_call_speaker_pressd : R.mipmap.ic_call_speaker_normal);
    }

    /**
     * 呼叫结束时调用的方法.
     */
    @Override
    public void onCallEnded(final boolean endedLocally) {
        // Both layouts get the ended text because either one may be on screen when the call ends.
        viewBinding.tvIncomingStatus.setText("通话已结束");
        viewBinding.tvConnectedStatus.setText("通话已结束");

        super.endCall(endedLocally);
    }

    /**
     * 接通后的计时函数.
     *
     * @param second 当前是第几秒.
     */
    @Override
    public void onCallTimeTick(final long second) {
        // From one hour onward the format is h:mm:ss, for example 3725 gives 1:02:05; below that
        // it is mm:ss, for example 125 gives 02:05.
        if (second >= 60 * 60) {
            viewBinding.tvConnectedStatus.setText(
                    String.format("%d:%02d:%02d", second / 3600, (second % 3600) / 60, second % 60));
        } else {
            viewBinding.tvConnectedStatus.setText(String.format("%02d:%02d", (second % 3600) / 60, second % 60));
        }
    }

    /**
     * 接通电话调用的方法.
     */
    @Override
    public void onCallConnected() {
        // The media type is known only now, from whichever accept button was pressed, and it
        // decides whether the proximity sensor is used.
        mediaType = CallManager.getInstance().getMediaType();
        if (proximitySensor != null && mediaType == CallCommon.MediaType.AUDIO) {
            proximitySensor.register(this);
        }
        super.enterCommunicationMode();
        stopIncomingRinging();
        viewBinding.layoutIncoming.setVisibility(View.GONE);
        viewBinding.layoutConnected.setVisibility(View.VISIBLE);


        // Applies a mute chosen while ringing; the engine takes "disabled", the inverse of
        // micEnabled.
        RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(!micEnabled);

        updateMicIcon();

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // A wired or Bluetooth headset overrides the speaker choice; otherwise the default true or
        // the user's toggle is kept.
        boolean hasWiredHeadset = audioManager.isWiredHeadsetOn() || AudioRouteUtil.isBluetoothHeadsetConnected();
        if (hasWiredHeadset) {
            speakerOn = false;
        }
        RCRTCEngine.getInstance().enableSpeaker(speakerOn);
        updateSpeakerIcon();
    }


    /**
     * 通话出错时的回调.
     *
     * @param rtcErrorCode 失败的错误原因.
     * @param reason       失败描述.
     */
    @Override
    public void onCallError(final RTCErrorCode rtcErrorCode, final String reason) {
        // Builds the toast text as "code value, reason", or just the reason when no code is given.
        StringBuffer buffer = new StringBuffer();
        if (rtcErrorCode != null) {
            buffer.append(rtcErrorCode.getValue()).
                    append(", ");
        }
        buffer.append(reason);
        // Ends the screen directly: it clears the global in-call flag, stops ringing and finishes
        // without going through onCallEnded.
        CallState.getInstance().setInCall(false);
        showToast(buffer.toString());
        stopIncomingRinging();
        finish();
    }

    /**
     * 监听蓝牙耳机或有线耳机事件, 切换音频输出.
     */
    @Override
    protected void onHeadsetStateChanged(HeadsetInfo headsetInfo) {
        super.onHeadsetStateChanged(headsetInfo);
        // Without headset info, or when the route can't be switched, only the base class handling
        // applies.
        if (headsetInfo == null || !AudioRouteUtil.canSwitchAudioRoute(this)) {
            return;
        }
        try {
            // A connected headset turns the speaker off; a Bluetooth A2DP headset also needs
            // communication mode and SCO so call audio reaches it.
            if (headsetInfo.isConnected()) {
                speakerOn = false;
                RCRTCEngine.getInstance().enableSpeaker(false);
                updateSpeakerIcon();
                if (headsetInfo.getType() == HeadsetInfo.HeadsetType.BluetoothA2dp) {
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    audioManager.startBluetoothSco();
                    audioManager.setBluetoothScoOn(true);
                    audioManager.setSpeakerphoneOn(false);
                }
            } else {
                // When a wired headset is unplugged while Bluetooth is still connected, the
                // speaker stays off and audio remains on Bluetooth.
                if (headsetInfo.getType() == HeadsetInfo.HeadsetType.WiredHeadset
                        && AudioRouteUtil.isBluetoothHeadsetConnected()) {
                    return;
                }
                // Any other disconnect falls back to the loudspeaker.
                speakerOn = true;
                RCRTCEngine.getInstance().enableSpeaker(true);
                updateSpeakerIcon();
            }
        } catch (Exception e) {
            // Exceptions from the audio calls are printed and swallowed so a headset event can't
            // break the call screen.
            e.printStackTrace();
        }
    }

    /**
     * Opens a barrier (device type 1) through HttpApi. The pressed view is disabled until the
     * request finishes, to block repeat presses, and is re-enabled on failure or on any parsed
     * response.
     */
    final void openBrake(View v) {
        if (callInfo == null) {
            return;
        }
        // 禁用按钮
        v.setEnabled(false);
        HttpApi.getInstance().openBrake(Long.parseLong(callInfo.getPunitId()),
                callInfo.getChannelId(), new ResponseCallback() {
                    @Override
                    public void onFailure(final Exception e) {
                        showToast(R.string.open_brake_failure);
                        v.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(final String result) {
                        ResponseBean bean = ResponseBean.get(result);
                        // An unparseable response goes through the failure path, which shows the
                        // failure toast and re-enables the view.
                        if (bean == null) {
                            onFailure(null);
                            return;
                        }
                        // A parsed response can still report failure, and that gets the same
                        // failure toast.
                        if (bean.isSuccess()) {
                            showToast(R.string.open_brake_success);
                        } else {
                            showToast(R.string.open_brake_failure);
                        }
                        v.setEnabled(true);
                    }
                });
    }

    /**
     * Sends a door-open command (device type 0). The device SN falls back to the remote user id
     * when callInfo has none, and the user's mobile number identifies the person; RxLife delivers
     * results on the main thread, tied to the lifecycle owner.
     */
    final void openDoor() {
        JSONObject obj = new JSONObject();
        obj.put("phoneNum", UserManager.getInstance().getMobile());
        String deviceSn = callInfo.getRemoteUserId();
        if (!StringUtils2.isEmpty(callInfo.getDeviceSn())) {
            deviceSn = callInfo.getDeviceSn();
        }
        String personSn = UserManager.getInstance().getMobile();
        RemoteOpenDoor.requestOpenDoor(getLifecycleOwner(), deviceSn, personSn)
                .to(RxLife.toMain(getLifecycleOwner()))
                .subscribe(
                it -> onOpenDoorSuccess(it),
                it -> onOpenDoorError(it)
        );
    }

    /**
     * The result string is not inspected; any success emission shows the success toast.
     */
    private void onOpenDoorSuccess(final String it) throws Throwable {
        showToast(R.string.open_door_success);
    }

    private void onOpenDoorError(final Throwable it) throws Throwable {
        // A ParseException shows its own message; any other error gets a generic failure text.
        if (it instanceof ParseException) {
            showToast(((ParseException) it).getMessage());
        } else {
            showToast("发送开门指令失败");
        }
    }

    /**
     * 刷新通话信息.
     */
    private void refreshCallInfo() {
        if (callInfo != null) {
            viewBinding.tvIncomingPunitName.setText(callInfo.getPunitName());
            viewBinding.tvIncomingUnitName.setText(callInfo.getUnitName());
            viewBinding.tvConnectedPunitName.setText(callInfo.getPunitName());
            viewBinding.tvConnectedUnitName.setText(callInfo.getUnitName());
            // Device type picks the icon: 1 shows the barrier image and 0 the door image, another
            // value leaves the icons visible with their current image, and null hides both.
            if (callInfo.getDeviceType() != null) {
                viewBinding.ivIncomingOpenDoor.setVisibility(View.VISIBLE);
                viewBinding.ivConnectedOpenDoor.setVisibility(View.VISIBLE);
                if (callInfo.getDeviceType() == 1) {
                    viewBinding.ivIncomingOpenDoor.setImageResource(R.drawable.ic_call_open_brake);
                    viewBinding.ivConnectedOpenDoor.setImageResource(R.drawable.ic_call_open_brake);
                } else if (callInfo.getDeviceType() == 0) {
                    viewBinding.ivIncomingOpenDoor.setImageResource(R.drawable.ic_call_open_door);
                    viewBinding.ivConnectedOpenDoor.setImageResource(R.drawable.ic_call_open_door);
                }
            } else {
                viewBinding.ivIncomingOpenDoor.setVisibility(View.INVISIBLE);
                viewBinding.ivConnectedOpenDoor.setVisibility(View.INVISIBLE);
            }
        }
        // Runs even when callInfo is null, and always resets the screen to the incoming layout
        // before setting up the proximity sensor.
        viewBinding.layoutIncoming.setVisibility(View.VISIBLE);
        viewBinding.layoutConnected.setVisibility(View.GONE);
        super.initProximitySensor();
    }
}
