/*
 * Handles the accept-as-video button. Each click is wrapped into an AspectJ join point and passed,
 * with this listener and the view, to OnClickAspect.aroundClick inside an AcceptVideoClickClosure.
 * handleClick holds the action: unless the activity is idle, it has CallManager accept the call as
 * VIDEO, the type that onCallConnected later reads back.
 */
package com.eltenor.owner.platform.call.ry.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.meltevel.call.rtc2.CallCommon;
import com.meltevel.call.rtc2.CallManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallFromRTCActivityAcceptVideoClick implements View.OnClickListener {

    final CallFromRTCActivity activity;

    /**
     * Created once at class load by initJoinPoint; onClick needs it to build each join point.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {

        initJoinPoint();
    }

    CallFromRTCActivityAcceptVideoClick(CallFromRTCActivity activity) {
        this.activity = activity;
    }

    private static  void initJoinPoint() {
        Factory builder = new Factory("CallFromRTCActivity.java",
                CallFromRTCActivityAcceptVideoClick.class);
        staticPart = builder.makeSJP("method-execution", builder
                        .makeMethodSig("1", "onClick",
                                "com.eltenor.owner.platform.call.ry.activity.CallFromRTCActivity$1",
                                "android.view.View", "v", "", "void"),
                130);
    }

    /**
     * Takes the same three values, in the same order, that onClick stores in args.
     */
    static final void handleClick(CallFromRTCActivityAcceptVideoClick aThis, View view, JoinPoint joinPoint) {
        if (aThis.activity.isIdle()) {
            return;
        }
        CallManager.getInstance().accept(aThis.activity.getContext(), CallCommon.MediaType.VIDEO);
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(
                staticPart, this, this, v
            );

            OnClickAspect instance = OnClickAspect.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            instance.aroundClick(new AcceptVideoClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable ex) {
            // Rethrows whatever the aspect throws, checked exceptions included, unchanged.
            throw rethrow$(ex);
        }
    }

    /**
     * The unchecked cast to T is erased, so ex leaves unchanged while the compiler sees only an
     * unchecked throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable ex) throws T {
        throw (T) ex;
    }
}
