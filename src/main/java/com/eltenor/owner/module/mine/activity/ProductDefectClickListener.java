/*
 * Handles a click on the product-defect row by setting the activity's feedbackType to
 * ProductDefect and redrawing the selection icons. onClick builds a join point for the click and
 * hands it, with the OnClickAspect singleton, to throttleClick. throttleClick then decides whether
 * the selection step runs, based on a @SkipThrottle check and the time of the last accepted click
 * stored on the view.
 */
package com.eltenor.owner.module.mine.activity;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;
import com.eltenor.owner.em.common.FeedbackTypeEm;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class ProductDefectClickListener implements View.OnClickListener {
    /**
     * The listener writes feedbackType on this activity and calls its refreshTypeSelection.
     */
    final FeedbackActivity activity;

    ProductDefectClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Does the real work of the click. Redrawing after the assignment keeps the icons in step with
     * the field.
     */
    private static final void selectProductDefect(ProductDefectClickListener obj, View v, JoinPoint joinPoint) {
        obj.activity.feedbackType = FeedbackTypeEm.ProductDefect;
        obj.activity.refreshTypeSelection();
    }

    @Override
    public void onClick(View v) {
        // throttle to avoid multiple clicks
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // The same object is passed both as a JoinPoint and cast to ProceedingJoinPoint, so the
        // throttle can read its signature and arguments.
        throttleClick(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    /**
     * Built once in the static initializer and shared by every click, describing a public void
     * onClick(View) method execution.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        Factory factory = new Factory("FeedbackActivity.java", ProductDefectClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.mine.activity.FeedbackActivity$2", "android.view.View", "v", "", "void"), 102);
    }

    static {
        ajc$preClinit();
    }

    private static final void throttleClick(ProductDefectClickListener obj, View v, JoinPoint joinPoint, OnClickAspect aspectObject, ProceedingJoinPoint proceedingJoinPoint) {
        boolean proceeded = false;
        try {
            // true means this method has @SkipThrottle annotation
            boolean c4SkipThrottle = false;
            {
                Signature signature = proceedingJoinPoint.getSignature();
                if (signature instanceof MethodSignature) {
                    MethodSignature methodSignature = (MethodSignature) signature;
                    Method method = methodSignature.getMethod();
                    c4SkipThrottle = method != null && method.isAnnotationPresent(SkipThrottle.class);
                }
            }

            if (c4SkipThrottle) {
                OnClickAspect.getTagKey();
                proceeded = true;
                selectProductDefect(obj, v, proceedingJoinPoint);
            } else {
                // Without a view there is nowhere to keep the click time, so the click goes
                // through unthrottled.
                View targetView = aspectObject.findClickedView(proceedingJoinPoint.getArgs());
                if (null == targetView) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    selectProductDefect(obj, v, proceedingJoinPoint);
                    return;
                }
                // The view tag under key -7 holds the millisecond time of the last accepted click
                // on that view.
                Long tagTime = (Long) targetView.getTag(-7);

                // The first click on this view stores the current time and runs at once.
                if (null == tagTime) {
                    OnClickAspect.getTagKey();
                    targetView.setTag(-7, System.currentTimeMillis());
                    proceeded = true;
                    selectProductDefect(obj, v, proceedingJoinPoint);
                } else if (aspectObject.isIntervalElapsed(tagTime)) {
                    OnClickAspect.getTagKey();

                    targetView.setTag(-7, System.currentTimeMillis());
                    proceeded = true;
                    selectProductDefect(obj, v, proceedingJoinPoint);
                } else {
                    OnClickAspect.getTagKey();
                    String message = "throttle the click event, view id = " + targetView.getId();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            OnClickAspect.getTagKey();
            throwable.getMessage();

            // If the throttle check failed before the action ran, the action still runs, so a
            // throttle error never loses a click. The proceeded flag stops a second run when the
            // action itself threw.
            if (!proceeded) {
                selectProductDefect(obj, v, proceedingJoinPoint);
            }
        }

    }

}
