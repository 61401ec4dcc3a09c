/*
 * Handles a tap on the take-picture button by asking the activity to take a full picture, which
 * the activity ignores while another capture is running. The tap reaches runTakePictureAction only
 * through aroundTakePictureClick. That method uses the OnClickAspect singleton to drop taps that
 * follow the last accepted tap on the same view too closely, with the time kept on the view under
 * tag key -7.
 */
package com.eltenor.owner.module.face.activity;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

class TakePictureClickListener implements View.OnClickListener {
    /**
     * Created in the static initializer and reused as the static part of every click's join point.
     */
    private static JoinPoint.StaticPart clickPointcut;
    /**
     * Receives the takePicture call on each accepted tap.
     */
    final PeopleFaceCameraActivity activity;

    TakePictureClickListener(PeopleFaceCameraActivity activity) {
        this.activity = activity;
    }

    /**
     * The result arrives later through the activity's camera listener, which saves the image and
     * shows the result layout. The view and join point arguments are unused.
     */
    private static void runTakePictureAction(TakePictureClickListener takePictureClickListener, View view, JoinPoint joinPoint) {
        takePictureClickListener.activity.takePicture();
    }

    // Drops a click on the same view that follows the previous one too closely; the last click time is kept in the view's tag
    private static final void aroundTakePictureClick(TakePictureClickListener takePictureClickListener, View view, JoinPoint joinPoint, OnClickAspect clickAspect, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // Set just before the action runs, so a throw from inside the action does not trigger a
        // second run from the catch block.
        boolean proceeded = false;
        try {
            boolean skipThrottle = false;
            // SkipThrottle on the resolved method skips timing; a signature of another type, or a
            // null method, keeps timing on.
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
                runTakePictureAction(takePictureClickListener, view, proceedingJoinPoint);
                return;
            }
            // A click carrying no view argument cannot be timed and runs immediately.
            View targetView = clickAspect.findClickedView(proceedingJoinPoint.getArgs());
            if (targetView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                runTakePictureAction(takePictureClickListener, view, proceedingJoinPoint);
                return;
            }
            // Null means no accepted tap on this view yet, so this one is accepted and its time
            // stored.
            Long lastClickTime = (Long) targetView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                runTakePictureAction(takePictureClickListener, view, proceedingJoinPoint);
                return;
            }
            // Only an accepted tap refreshes the stored time. With an interval of, say, 500 ms and
            // a last accepted tap at t=5000, a tap at t=5200 is dropped and one at t=5700 runs and
            // stores 5700.
            if (clickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                runTakePictureAction(takePictureClickListener, view, proceedingJoinPoint);
            } else {
                OnClickAspect.getTagKey();
                // Dropped tap: no picture is requested and the stored time stays.
                String message = "throttle the click event, view id = " + targetView.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                runTakePictureAction(takePictureClickListener, view, proceedingJoinPoint);
            }
        }
    }

    static {
        // Must run before the first onClick uses the static part.
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory factory = new Factory("PeopleFaceCameraActivity.java", TakePictureClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.face.activity.PeopleFaceCameraActivity$2", "android.view.View", "v", "", "void"), 108);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
        // Fresh join point per click, holding the clicked view as its only argument for
        // findClickedView.
        aroundTakePictureClick(this, view, joinPoint, OnClickAspect.getInstance(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }
}
