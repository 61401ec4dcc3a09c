/*
 * Handles a tap on the shutter button. It plays the platform shutter sound and asks the activity
 * for a preview snapshot, whose result is saved and shown through the activity's camera listener.
 * The tap reaches runShutterAction only through aroundShutterClick. That method times taps on the
 * same view with the OnClickAspect singleton, using a join point that onClick builds from the
 * static part set up at class load. The sound object belongs to this listener instance and is
 * reused across taps.
 */
package com.eltenor.owner.module.face.activity;

import android.media.MediaActionSound;
import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

class ShutterClickListener implements View.OnClickListener {
    /**
     * Static part for onClick execution, built once in the static initializer and used for every
     * join point.
     */
    private static JoinPoint.StaticPart clickPointcut;
    /**
     * Target of restartPreview on each accepted tap.
     */
    final PeopleFaceCameraActivity activity;
    /**
     * Created lazily on the first accepted tap and kept for later ones; one per listener.
     */
    private MediaActionSound shutterSound;

    ShutterClickListener(PeopleFaceCameraActivity activity) {
        this.activity = activity;
    }

    /**
     * The sound plays on every accepted tap, even when restartPreview then declines to take a
     * snapshot because a picture is in progress or the preview is not a GL surface. The view and
     * join point are unused.
     */
    private static void runShutterAction(ShutterClickListener shutterClickListener, View view, JoinPoint joinPoint) {
        if (shutterClickListener.shutterSound == null) {
            shutterClickListener.shutterSound = new MediaActionSound();
        }
        MediaActionSound sound = shutterClickListener.shutterSound;
        sound.play(MediaActionSound.SHUTTER_CLICK);
        shutterClickListener.activity.restartPreview();
    }

    // Drops a click on the same view that follows the previous one too closely; the last click time is kept in the view's tag
    private static final void aroundShutterClick(ShutterClickListener shutterClickListener, View view, JoinPoint joinPoint, OnClickAspect clickAspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Marks the action as started, so the catch block does not repeat it after it threw.
        boolean proceeded = false;
        try {
            boolean skipThrottle = false;
            // SkipThrottle on the resolved method disables timing; any other signature type, or a
            // null method, keeps it enabled.
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof org.aspectj.lang.reflect.MethodSignature) {
                org.aspectj.lang.reflect.MethodSignature methodSignature = (org.aspectj.lang.reflect.MethodSignature) signature;
                Method method = methodSignature.getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    skipThrottle = true;
                }
            }
            if (skipThrottle) {
                OnClickAspect.getTagKey();
                proceeded = true;
                runShutterAction(shutterClickListener, view, proceedingJoinPoint);
                return;
            }
            // Without a view in the click arguments there is nothing to time, so the tap goes
            // straight through.
            View targetView = clickAspect.findClickedView(proceedingJoinPoint.getArgs());
            if (targetView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                runShutterAction(shutterClickListener, view, proceedingJoinPoint);
                return;
            }
            // The last accepted tap time lives on the view under tag key -7; null marks the first
            // tap, which is always accepted.
            Long lastClickTime = (Long) targetView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                runShutterAction(shutterClickListener, view, proceedingJoinPoint);
                return;
            }
            // The stored time changes only when a tap is accepted. With an interval of, say, 500
            // ms and a last accepted tap at t=3000, a tap at t=3400 is dropped and a tap at t=3500
            // or later runs and stores its own time.
            if (clickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                runShutterAction(shutterClickListener, view, proceedingJoinPoint);
            } else {
                OnClickAspect.getTagKey();
                // Rejected tap: no sound and no snapshot, and the stored time is unchanged.
                String message = "throttle the click event, view id = " + targetView.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                runShutterAction(shutterClickListener, view, proceedingJoinPoint);
            }
        }
    }

    static {
        // Initialises the static part before any click can build a join point.
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("PeopleFaceCameraActivity.java", ShutterClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.face.activity.PeopleFaceCameraActivity$1", "android.view.View", "v", "", "void"), 101);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
        // One join point per click, with this listener as this and target and the clicked view as
        // the sole argument.
        aroundShutterClick(this, view, joinPoint, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }
}
