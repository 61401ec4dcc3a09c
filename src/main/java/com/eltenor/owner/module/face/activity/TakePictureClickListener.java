package com.eltenor.owner.module.face.activity;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import e.a.a.b.b_2;

import java.lang.reflect.Method;

import org.aspectj.lang.a;
import org.aspectj.lang.c_2;

/**
 * Take picture button listener. It calls takePicture on the activity, behind the shared click
 * throttle.
 */
class TakePictureClickListener implements View.OnClickListener {
    private static a.a_2 clickPointcut;
    final PeopleFaceCameraActivity activity;

    TakePictureClickListener(PeopleFaceCameraActivity activity) {
        this.activity = activity;
    }

    /**
     * Click body. takePicture itself skips the capture call when either camera check is true.
     */
    private static void runTakePictureAction(TakePictureClickListener takePictureClickListener, View view, a joinPoint) {
        takePictureClickListener.activity.takePicture();
    }

    // Drops a click on the same view that follows the previous one too closely; the last click time is kept in the view's tag
    private static final void aroundTakePictureClick(TakePictureClickListener takePictureClickListener, View view, a joinPoint, OnClickAspect clickAspect, org.aspectj.lang.b_2 proceedingJoinPoint) {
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
                runTakePictureAction(takePictureClickListener, view, proceedingJoinPoint);
                return;
            }
            View targetView = clickAspect.findClickedView(proceedingJoinPoint.c());
            if (targetView == null) {
                OnClickAspect.isDebug();
                runTakePictureAction(takePictureClickListener, view, proceedingJoinPoint);
                return;
            }
            // Key -7 is shared by all four listeners, but each button's view keeps its own time,
            // so buttons do not throttle one another.
            Long lastClickTime = (Long) targetView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.isDebug();
                targetView.setTag(-7, System.currentTimeMillis());
                runTakePictureAction(takePictureClickListener, view, proceedingJoinPoint);
                return;
            }
            // Only an accepted click moves the stored time forward. Rapid taps after it keep being
            // dropped until the interval passes from that click.
            if (clickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.isDebug();
                targetView.setTag(-7, System.currentTimeMillis());
                runTakePictureAction(takePictureClickListener, view, proceedingJoinPoint);
            } else {
                OnClickAspect.isDebug();
                String message = "throttle the click event, view id = " + targetView.getId();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.isDebug();
            e.getMessage();
            runTakePictureAction(takePictureClickListener, view, proceedingJoinPoint);
        }
    }

    static {
        // Must run before any onClick, which builds its join point from clickPointcut.
        initPointcuts();
    }

    private static void initPointcuts() {
        b_2 factory = new b_2("PeopleFaceCameraActivity.java", TakePictureClickListener.class);
        clickPointcut = factory.g("method-execution", factory.f("1", "onClick", "com.eltenor.owner.module.face.activity.PeopleFaceCameraActivity$2", "android.view.View", "v", "", "void"), 108);
    }

    @Override
    public void onClick(View view) {
        // Each click gets its own join point holding this listener and the view.
        a joinPoint = b_2.c(clickPointcut, this, this, view);
        aroundTakePictureClick(this, view, joinPoint, OnClickAspect.aspectOf(), (org.aspectj.lang.b_2) joinPoint);
    }
}
