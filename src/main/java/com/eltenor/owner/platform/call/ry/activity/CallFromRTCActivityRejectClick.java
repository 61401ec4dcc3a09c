/*
 * Handles the reject button on the incoming layout. Each click becomes an AspectJ join point that
 * is passed, with this listener and the view, to OnClickAspect.aroundClick through a
 * RejectClickClosure. handleClick then tells CallManager to reject the call, unless the activity
 * reports idle.
 */
package com.eltenor.owner.platform.call.ry.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.meltevel.call.rtc2.CallManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallFromRTCActivityRejectClick implements View.OnClickListener {

    final CallFromRTCActivity activity;

    /**
     * Set up once, when the class loads, for use in every onClick.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {

        initJoinPoint();
    }

    CallFromRTCActivityRejectClick(CallFromRTCActivity activity) {
        this.activity = activity;
    }

    private static  void initJoinPoint() {
        Factory builder = new Factory("CallFromRTCActivity.java",
                CallFromRTCActivityRejectClick.class);
        staticPart = builder.makeSJP("method-execution", builder
                        .makeMethodSig("1", "onClick",
                                "com.eltenor.owner.platform.call.ry.activity.CallFromRTCActivity$3",
                                "android.view.View", "v", "", "void"),
                146);
    }

    /**
     * The parameter order matches the args array in onClick.
     */
    static final void handleClick(CallFromRTCActivityRejectClick aThis, View view, JoinPoint joinPoint) {
        if (aThis.activity.isIdle()) {
            return;
        }
        CallManager.getInstance().reject();
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(
                staticPart, this, this, v
            );

            OnClickAspect instance = OnClickAspect.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            instance.aroundClick(new RejectClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable ex) {
            // Any throwable passes through unchanged.
            throw rethrow$(ex);
        }
    }

    /**
     * The erased cast rethrows ex without wrapping or declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable ex) throws T {
        throw (T) ex;
    }
}
