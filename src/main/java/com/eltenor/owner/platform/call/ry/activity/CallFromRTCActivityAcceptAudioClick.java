/*
 * Handles the accept-as-audio button. onClick packs this listener, the view and an AspectJ join
 * point into an AcceptAudioClickClosure and passes it to OnClickAspect.aroundClick. The accepting
 * itself is in handleClick, which asks CallManager to accept the call as AUDIO unless the activity
 * reports idle.
 */
package com.eltenor.owner.platform.call.ry.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.meltevel.call.rtc2.CallCommon;
import com.meltevel.call.rtc2.CallManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallFromRTCActivityAcceptAudioClick implements View.OnClickListener {

    final CallFromRTCActivity activity;

    /**
     * Built once by the static initializer, before any click, so every join point made in onClick
     * shares this signature.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {

        initJoinPoint();
    }

    CallFromRTCActivityAcceptAudioClick(CallFromRTCActivity activity) {
        this.activity = activity;
    }

    private static  void initJoinPoint() {
        Factory builder = new Factory("CallFromRTCActivity.java",
                CallFromRTCActivityAcceptAudioClick.class);
        staticPart = builder.makeSJP("method-execution", builder
                        .makeMethodSig("1", "onClick",
                                "com.eltenor.owner.platform.call.ry.activity.CallFromRTCActivity$2",
                                "android.view.View", "v", "", "void"),
                138);
    }

    /**
     * The parameters follow the order of the args array that onClick builds.
     */
    static final void handleClick(CallFromRTCActivityAcceptAudioClick aThis, View view, JoinPoint joinPoint) {
        if (aThis.activity.isIdle()) {
            return;
        }
        CallManager.getInstance().accept(aThis.activity.getContext(), CallCommon.MediaType.AUDIO);
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(
                staticPart, this, this, v
            );

            OnClickAspect instance = OnClickAspect.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            instance.aroundClick(new AcceptAudioClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable ex) {
            throw rethrow$(ex);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so ex is thrown
     * as-is without a throws clause; the return type lets callers write "throw rethrow$(ex)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable ex) throws T {
        throw (T) ex;
    }
}
