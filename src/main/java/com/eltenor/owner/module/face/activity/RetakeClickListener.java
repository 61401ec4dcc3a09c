/*
 * Handles a tap on the retake button by undoing what a capture left behind. The camera is
 * reopened, photoPath and hasCapturedPhoto are cleared, and the capture layout is shown again. The
 * tap reaches runRetakeAction only through aroundRetakeClick. That method times taps per view with
 * the OnClickAspect singleton, using a join point that onClick builds from the static part set up
 * when the class loads.
 */
package com.eltenor.owner.module.face.activity;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.databinding.PeopleFaceActivityCameraBinding;

import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

class RetakeClickListener implements View.OnClickListener {
    /**
     * Static part for onClick execution, created once when the class loads and shared by all
     * clicks.
     */
    private static JoinPoint.StaticPart clickPointcut;
    /**
     * Its camera view is reopened and its capture fields are reset on retake.
     */
    final PeopleFaceCameraActivity activity;

    RetakeClickListener(PeopleFaceCameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Reopening the camera reverses the close done after saving. Clearing photoPath to "" makes a
     * later confirm tap do nothing until a new photo is saved. The view and join point are unused.
     */
    private static void runRetakeAction(RetakeClickListener retakeClickListener, View view, JoinPoint joinPoint) {
        retakeClickListener.activity.viewBinding.cameraView.open();
        retakeClickListener.activity.photoPath = "";
        retakeClickListener.activity.hasCapturedPhoto = false;
        retakeClickListener.activity.updateVisibility();
    }

    // Drops a click on the same view that follows the previous one too closely; the last click time is kept in the view's tag
    private static final void aroundRetakeClick(RetakeClickListener retakeClickListener, View view, JoinPoint joinPoint, OnClickAspect clickAspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Set just before the action runs, so a throw from inside the action does not run it again
        // from the catch block.
        boolean proceeded = false;
        try {
            boolean skipThrottle = false;
            // SkipThrottle on the resolved method turns timing off; a non-MethodSignature
            // signature or a null method leaves it on.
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
                runRetakeAction(retakeClickListener, view, proceedingJoinPoint);
                return;
            }
            // A click with no view among its arguments cannot be timed and runs at once.
            View targetView = clickAspect.findClickedView(proceedingJoinPoint.getArgs());
            if (targetView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                runRetakeAction(retakeClickListener, view, proceedingJoinPoint);
                return;
            }
            // Tag key -7 holds the time of the last accepted tap on this view; null means no tap
            // has been accepted yet.
            Long lastClickTime = (Long) targetView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                runRetakeAction(retakeClickListener, view, proceedingJoinPoint);
                return;
            }
            // Accepted only once isIntervalElapsed approves the stored time, which is then
            // overwritten. Say the interval is 500 ms and the last accepted tap was at t=2000:
            // taps at 2200 and 2400 are dropped, and one at 2600 runs and stores 2600.
            if (clickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                runRetakeAction(retakeClickListener, view, proceedingJoinPoint);
            } else {
                OnClickAspect.getTagKey();
                // Dropped tap: nothing runs and the stored time is kept.
                String message = "throttle the click event, view id = " + targetView.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                runRetakeAction(retakeClickListener, view, proceedingJoinPoint);
            }
        }
    }

    static {
        // Must run before any onClick, which uses the static part.
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("PeopleFaceCameraActivity.java", RetakeClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.face.activity.PeopleFaceCameraActivity$3", "android.view.View", "v", "", "void"), 114);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
        // Each click gets a fresh join point whose only argument is the clicked view, the place
        // findClickedView searches.
        aroundRetakeClick(this, view, joinPoint, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }
}
