/*
 * Handles both open-door icons. onClick wraps the click in an AspectJ join point and an
 * OpenDoorClickClosure and passes it to OnClickAspect.aroundClick. handleClick picks the action
 * from the call's device type and ends a still-ringing call after a delay.
 */
package com.eltenor.owner.platform.call.ry.activity;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;
import com.meltevel.call.rtc2.CallCommon;
import com.meltevel.call.rtc2.CallManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallFromRTCActivityOpenDoorClick implements View.OnClickListener {

    final CallFromRTCActivity activity;

    /**
     * Created once in the static initializer; every click's join point uses it.
     */
    private static JoinPoint.StaticPart staticPart = null;

    static {

        initJoinPoint();
    }

    CallFromRTCActivityOpenDoorClick(CallFromRTCActivity activity) {
        this.activity = activity;
    }

    private static  void initJoinPoint() {
        Factory builder = new Factory("CallFromRTCActivity.java",
                CallFromRTCActivityOpenDoorClick.class);
        staticPart = builder.makeSJP("method-execution", builder
                        .makeMethodSig("1", "onClick",
                                "com.eltenor.owner.platform.call.ry.activity.CallFromRTCActivity$7",
                                "android.view.View", "v", "", "void"),
                182);
    }

    /**
     * Unless the activity is idle, this needs call info with a device type; without one it returns
     * and nothing happens.
     */
    static final void handleClick(CallFromRTCActivityOpenDoorClick aThis, View view, JoinPoint joinPoint) {
        if (aThis.activity.isIdle()) {
            return;
        }
        if (aThis.activity.callInfo == null || aThis.activity.callInfo.getDeviceType() == null) {
            return;
        }
        // canOpen stays false for device types other than 1 and 0, so nothing is opened and the
        // call is left alone.
        boolean canOpen = false;
        if (aThis.activity.callInfo.getDeviceType() == 1) {
            canOpen = true;
            // The clicked view is passed on so openBrake can disable it while its request runs.
            aThis.activity.openBrake(view);
        } else if (aThis.activity.callInfo.getDeviceType() == 0) {
            canOpen = true;
            aThis.activity.openDoor();
        }
        // Opening from the incoming screen does not answer the call; a still-INCOMING call is hung
        // up after the delay, and a connected call is left running.
        if (canOpen) {
            if (CallManager.getInstance().getStatus() == CallCommon.Status.INCOMING) {
                CallManager.getInstance().hangUpDelayed(3000);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(
                staticPart, this, this, v
            );

            OnClickAspect instance = OnClickAspect.getInstance();
            Object[] args = new Object[]{this, v, joinPoint};
            instance.aroundClick(new OpenDoorClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable ex) {
            // Throwables from the aspect are rethrown unchanged.
            throw rethrow$(ex);
        }
    }

    /**
     * The erased cast lets any checked throwable escape undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable ex) throws T {
        throw (T) ex;
    }
}
