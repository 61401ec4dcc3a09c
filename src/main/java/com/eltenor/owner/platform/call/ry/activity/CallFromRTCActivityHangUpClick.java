/*
 * Handles the hang-up button on the connected layout. onClick turns each click into an AspectJ
 * join point and hands it, with this listener and the view, to OnClickAspect.aroundClick inside a
 * HangUpClickClosure. handleClick does nothing while the activity is idle and otherwise tells
 * CallManager to hang up.
 */
package com.eltenor.owner.platform.call.ry.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.meltevel.call.rtc2.CallManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallFromRTCActivityHangUpClick implements View.OnClickListener {

    final CallFromRTCActivity activity;

    /**
     * Set once in the static block so all join points share one signature.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {

        initJoinPoint();
    }

    CallFromRTCActivityHangUpClick(CallFromRTCActivity activity) {
        this.activity = activity;
    }

    private static  void initJoinPoint() {
        Factory builder = new Factory("CallFromRTCActivity.java",
                CallFromRTCActivityHangUpClick.class);
        staticPart = builder.makeSJP("method-execution", builder
                        .makeMethodSig("1", "onClick",
                                "com.eltenor.owner.platform.call.ry.activity.CallFromRTCActivity$4",
                                "android.view.View", "v", "", "void"),
                154);
    }

    /**
     * The parameter order matches the args array in onClick.
     */
    static final void handleClick(CallFromRTCActivityHangUpClick aThis, View view, JoinPoint joinPoint) {
        if (aThis.activity.isIdle()) {
            return;
        }
        CallManager.getInstance().hangUp();
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(
                staticPart, this, this, v
            );

            OnClickAspect instance = OnClickAspect.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            instance.aroundClick(new HangUpClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable ex) {
            // Checked and unchecked throwables alike leave unchanged through rethrow$.
            throw rethrow$(ex);
        }
    }

    /**
     * The erased cast lets a checked exception escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable ex) throws T {
        throw (T) ex;
    }
}
