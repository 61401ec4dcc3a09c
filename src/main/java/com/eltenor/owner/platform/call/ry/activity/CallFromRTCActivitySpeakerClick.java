/*
 * Handles the speaker button. onClick turns the click into an AspectJ join point and passes it,
 * with this listener and the view, to OnClickAspect.aroundClick inside a SpeakerClickClosure.
 * handleClick flips the activity's shared speakerOn flag, tells RCRTCEngine to match it and
 * redraws the icon.
 */
package com.eltenor.owner.platform.call.ry.activity;

import android.view.View;

import cn.rongcloud.rtc.api.RCRTCEngine;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallFromRTCActivitySpeakerClick implements View.OnClickListener {

    final CallFromRTCActivity activity;

    /**
     * Built once in the static initializer and shared by all clicks.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {

        initJoinPoint();
    }

    CallFromRTCActivitySpeakerClick(CallFromRTCActivity activity) {
        this.activity = activity;
    }

    private static  void initJoinPoint() {
        Factory builder = new Factory("CallFromRTCActivity.java",
                CallFromRTCActivitySpeakerClick.class);
        staticPart = builder.makeSJP("method-execution", builder
                        .makeMethodSig("1", "onClick",
                                "com.eltenor.owner.platform.call.ry.activity.CallFromRTCActivity$5",
                                "android.view.View", "v", "", "void"),
                162);
    }

    /**
     * A toggle is not final: later headset events and onCallConnected can set speakerOn again, for
     * example back to false when a headset is connected.
     */
    static final void handleClick(CallFromRTCActivitySpeakerClick aThis, View view, JoinPoint joinPoint) {
        if (aThis.activity.isIdle()) {
            return;
        }
        // 免提
        aThis.activity.speakerOn = !aThis.activity.speakerOn;
        // The engine gets the new value directly, so a press on a speaker that is on turns it off
        // at once.
        RCRTCEngine.getInstance().enableSpeaker(aThis.activity.speakerOn);

        aThis.activity.updateSpeakerIcon();
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(
                staticPart, this, this, v
            );

            OnClickAspect instance = OnClickAspect.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            instance.aroundClick(new SpeakerClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable ex) {
            // Rethrows the aspect's throwable as-is.
            throw rethrow$(ex);
        }
    }

    /**
     * T is erased, so the cast is unchecked and ex is thrown without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable ex) throws T {
        throw (T) ex;
    }
}
