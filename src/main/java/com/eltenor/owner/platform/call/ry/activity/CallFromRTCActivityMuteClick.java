/*
 * Handles the mute button. Each click goes through an AspectJ join point and a MuteClickClosure to
 * OnClickAspect.aroundClick. handleClick then flips the activity's shared micEnabled flag, applies
 * it to the engine's default audio stream and redraws the icon.
 */
package com.eltenor.owner.platform.call.ry.activity;

import android.view.View;

import cn.rongcloud.rtc.api.RCRTCEngine;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallFromRTCActivityMuteClick implements View.OnClickListener {

    final CallFromRTCActivity activity;

    /**
     * Built once at class load and reused for every join point.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {

        initJoinPoint();
    }

    CallFromRTCActivityMuteClick(CallFromRTCActivity activity) {
        this.activity = activity;
    }

    private static  void initJoinPoint() {
        Factory builder = new Factory("CallFromRTCActivity.java",
                CallFromRTCActivityMuteClick.class);
        staticPart = builder.makeSJP("method-execution", builder
                        .makeMethodSig("1", "onClick",
                                "com.eltenor.owner.platform.call.ry.activity.CallFromRTCActivity$6",
                                "android.view.View", "v", "", "void"),
                172);
    }

    /**
     * Works before and after connection alike; a toggle made while ringing is applied again by
     * onCallConnected.
     */
    static final void handleClick(CallFromRTCActivityMuteClick aThis, View view, JoinPoint joinPoint) {
        if (aThis.activity.isIdle()) {
            return;
        }
        aThis.activity.micEnabled = !aThis.activity.micEnabled;
        // The engine takes "disabled", so it gets the inverse of micEnabled; for example, a first
        // press turns true into false and disables the microphone.
        RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(!aThis.activity.micEnabled);

        aThis.activity.updateMicIcon();
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(
                staticPart, this, this, v
            );

            OnClickAspect instance = OnClickAspect.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            instance.aroundClick(new MuteClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable ex) {
            // Throwables from the aspect leave unchanged.
            throw rethrow$(ex);
        }
    }

    /**
     * The erased cast throws ex as-is without declaring checked types.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable ex) throws T {
        throw (T) ex;
    }
}
