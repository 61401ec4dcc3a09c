/*
 * Handles a brake row's open tap through OnClickAspect's throttle. The tap goes through when the
 * handler's method carries SkipThrottle, when no clicked view is found, on a view's first click,
 * or once the aspect reports that enough time has passed since the last click. A tap that goes
 * through posts message 1 with the row's device address to the adapter's handler. The static join
 * point is built once in the class initializer and wrapped with the listener and view on every
 * tap.
 */
package com.eltenor.owner.module.ble;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

class BrakeOpenClickListener implements View.OnClickListener {
    final BrakeListAdapter adapter;
    final int position;

    BrakeOpenClickListener(BrakeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each tap wraps the clicked view into a new join point built from the shared static part,
        // so the aspect can find the view among its arguments.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        throttleClick(this, v, clickJoinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) clickJoinPoint);
    }

    private static final void sendOpenMessage(BrakeOpenClickListener listener, View v) {
        // Looks up the device by the position captured at bind time and posts its address as the
        // message object.
        listener.adapter.handler.obtainMessage(1, listener.adapter.devices.get(listener.position).getDeviceAdress()).sendToTarget();
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    // 点击切面所需的连接点
    private static void initJoinPoint() {
        Factory factory = new Factory("BrakeListAdapter.java", BrakeOpenClickListener.class);
        // The static part describes a void onClick(View v) method execution, which is the
        // signature the throttle checks for SkipThrottle.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.ble.BrakeListAdapter$1", "android.view.View", "v", "", "void"), 60);
    }

    // 防重复点击：标记 SkipThrottle 的方法直接执行，否则按点击间隔过滤
    private static final void throttleClick(BrakeOpenClickListener listener, View v, JoinPoint joinPoint, OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        boolean proceeded = false;
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
                Method method = ((org.aspectj.lang.reflect.MethodSignature) signature).getMethod();
                boolean fastClick = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (fastClick) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    listener.sendOpenMessage(listener, v);
                    return;
                }
            }

            View view = aspect.findClickedView(proceedingJoinPoint.getArgs());
            if (view == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                listener.sendOpenMessage(listener, v);
                return;
            }

            // The last click time is stored on the view under tag key -7. Because each bind
            // creates a new listener, keeping this on the view preserves the throttle across
            // rebinds.
            Long lastClickTime = (Long) view.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                // The first click on a view records its time and always goes through.
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                listener.sendOpenMessage(listener, v);
                return;
            }

            // The aspect compares the stored time with the interval. A click that passes records a
            // new time, and a click that fails is dropped without updating it.
            boolean isAllowFastClick = aspect.isIntervalElapsed(lastClickTime);
            if (isAllowFastClick) {
                OnClickAspect.getTagKey();
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                listener.sendOpenMessage(listener, v);
            } else {
                OnClickAspect.getTagKey();
                String message = "throttle the click event, view id = " + view.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            // Any failure inside the throttle still delivers the tap, and the proceeded flag stops
            // a second send when the message already went out before the exception.
            if (!proceeded) {
                listener.sendOpenMessage(listener, v);
            }
        }
    }
}
