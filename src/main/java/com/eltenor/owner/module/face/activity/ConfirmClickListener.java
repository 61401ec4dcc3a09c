/*
 * Handles a tap on the confirm button. If the activity holds a captured photo path, the path goes
 * to finishWithPhoto, which ends the screen. Each tap first passes a click throttle built on the
 * AspectJ runtime. onClick builds a join point from the static part that the class initializer
 * prepared. aroundConfirmClick then asks the OnClickAspect singleton whether enough time has
 * passed since the last accepted tap on the same view, and only then calls runConfirmAction. The
 * time of the last accepted tap is stored on the view itself under tag key -7.
 */
package com.eltenor.owner.module.face.activity;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.meltevel.community.common.util.StringUtils2;

import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

class ConfirmClickListener implements View.OnClickListener {
    /**
     * Describes execution of onClick. Set once in the static initializer and reused as the static
     * part of every click's join point.
     */
    private static JoinPoint.StaticPart clickPointcut;
    /**
     * Read for photoPath and used to call finishWithPhoto; package-private access works because
     * both classes share a package.
     */
    final PeopleFaceCameraActivity activity;

    ConfirmClickListener(PeopleFaceCameraActivity activity) {
        this.activity = activity;
    }

    /**
     * The confirm action itself. When StringUtils2.isEmpty reports photoPath empty, as it is after
     * onResume or a retake sets it to "", the tap does nothing; otherwise the saved file path
     * leaves through finishWithPhoto. The view and join point arguments are not read.
     */
    private static void runConfirmAction(ConfirmClickListener confirmClickListener, View view, JoinPoint joinPoint) {
        if (StringUtils2.isEmpty(confirmClickListener.activity.photoPath)) {
            return;
        }
        confirmClickListener.activity.finishWithPhoto(confirmClickListener.activity.photoPath);
    }

    // Drops a click on the same view that follows the previous one too closely; the last click time is kept in the view's tag
    private static final void aroundConfirmClick(ConfirmClickListener confirmClickListener, View view, JoinPoint joinPoint, OnClickAspect clickAspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Records whether the action has started, so the catch block does not run it a second time
        // after it threw.
        boolean proceeded = false;
        try {
            boolean skipThrottle = false;
            // A method carrying SkipThrottle bypasses timing entirely; a signature that is not a
            // MethodSignature, or one whose method is null, keeps the throttle on.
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
                runConfirmAction(confirmClickListener, view, proceedingJoinPoint);
                return;
            }
            // With no view found among the click arguments there is nothing to key the timing on,
            // so the action runs unthrottled.
            View targetView = clickAspect.findClickedView(proceedingJoinPoint.getArgs());
            if (targetView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                runConfirmAction(confirmClickListener, view, proceedingJoinPoint);
                return;
            }
            // No stored time means this is the first tap on the view: it is accepted and its time
            // recorded.
            Long lastClickTime = (Long) targetView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                runConfirmAction(confirmClickListener, view, proceedingJoinPoint);
                return;
            }
            // The stored time is refreshed only on accepted taps, so rejected taps never push the
            // window forward. With an interval of, say, 500 ms and a last accepted tap at t=1000,
            // a tap at t=1300 is dropped and a tap at t=1600 runs and stores 1600.
            if (clickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                runConfirmAction(confirmClickListener, view, proceedingJoinPoint);
            } else {
                // Rejected tap: no action, and the stored time stays as it was.
                OnClickAspect.getTagKey();
                String message = "throttle the click event, view id = " + targetView.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                runConfirmAction(confirmClickListener, view, proceedingJoinPoint);
            }
        }
    }

    static {
        // The static part must exist before the first onClick builds a join point from it.
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("PeopleFaceCameraActivity.java", ConfirmClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.face.activity.PeopleFaceCameraActivity$4", "android.view.View", "v", "", "void"), 124);
    }

    @Override
    public void onClick(View view) {
        // Builds a fresh join point per click, with this listener as both this and target and the
        // clicked view as its only argument, which is where findClickedView looks.
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
        aroundConfirmClick(this, view, joinPoint, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }
}
