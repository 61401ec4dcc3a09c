package com.eltenor.owner.module.face.activity;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.databinding.PeopleFaceActivityCameraBinding;

import e.a.a.b.b_2;

import java.lang.reflect.Method;

import org.aspectj.lang.a;
import org.aspectj.lang.c_2;

/**
 * Retake button listener. It reopens the camera and returns the screen to capture mode, behind the
 * shared click throttle.
 */
class RetakeClickListener implements View.OnClickListener {
    private static a.a_2 clickPointcut;
    final PeopleFaceCameraActivity activity;

    RetakeClickListener(PeopleFaceCameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Order matters. The camera view closed after the last capture is reopened first. The path is
     * cleared so Confirm has nothing to send. Then the flag drives the layout back to capture.
     */
    private static void runRetakeAction(RetakeClickListener retakeClickListener, View view, a joinPoint) {
        ((PeopleFaceActivityCameraBinding) retakeClickListener.activity.viewBinding).cameraView.open();
        retakeClickListener.activity.photoPath = "";
        retakeClickListener.activity.hasCapturedPhoto = false;
        retakeClickListener.activity.updateVisibility();
    }

    // Drops a click on the same view that follows the previous one too closely; the last click time is kept in the view's tag
    private static final void aroundRetakeClick(RetakeClickListener retakeClickListener, View view, a joinPoint, OnClickAspect clickAspect, org.aspectj.lang.b_2 proceedingJoinPoint) {
        try {
            boolean skipThrottle = false;
            c_2 signature = proceedingJoinPoint.a();
            if (signature instanceof org.aspectj.lang.d.a) {
                org.aspectj.lang.d.a methodSignature = (org.aspectj.lang.d.a) signature;
                Method method = methodSignature.a();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    skipThrottle = true;
                }
            }
            if (skipThrottle) {
                OnClickAspect.isDebug();
                runRetakeAction(retakeClickListener, view, proceedingJoinPoint);
                return;
            }
            View targetView = clickAspect.findClickedView(proceedingJoinPoint.c());
            if (targetView == null) {
                OnClickAspect.isDebug();
                runRetakeAction(retakeClickListener, view, proceedingJoinPoint);
                return;
            }
            // The last accepted click time lives on the view under key -7. A missing value means a
            // first click, which always passes.
            Long lastClickTime = (Long) targetView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.isDebug();
                targetView.setTag(-7, System.currentTimeMillis());
                runRetakeAction(retakeClickListener, view, proceedingJoinPoint);
                return;
            }
            // A dropped click leaves the stored time unchanged, so only accepted clicks reset the
            // interval.
            if (clickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.isDebug();
                targetView.setTag(-7, System.currentTimeMillis());
                runRetakeAction(retakeClickListener, view, proceedingJoinPoint);
            } else {
                OnClickAspect.isDebug();
                String message = "throttle the click event, view id = " + targetView.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.isDebug();
            e.getMessage();
            runRetakeAction(retakeClickListener, view, proceedingJoinPoint);
        }
    }

    static {
        // clickPointcut must be set before the first click builds a join point from it.
        initPointcuts();
    }

    private static void initPointcuts() {
        b_2 factory = new b_2("PeopleFaceCameraActivity.java", RetakeClickListener.class);
        clickPointcut = factory.g("method-execution", factory.f("1", "onClick", "com.eltenor.owner.module.face.activity.PeopleFaceCameraActivity$3", "android.view.View", "v", "", "void"), 114);
    }

    @Override
    public void onClick(View view) {
        // One join point per click carries this listener and the clicked view.
        a joinPoint = b_2.c(clickPointcut, this, this, view);
        aroundRetakeClick(this, view, joinPoint, OnClickAspect.aspectOf(), (org.aspectj.lang.b_2) joinPoint);
    }
}
