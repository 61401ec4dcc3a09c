/*
 * Click handler for the cancel button of the delete dialog; it cancels the dialog it was given and
 * leaves the fragment and activity untouched. The click first passes OnClickAspect's throttling:
 * onClick builds an AspectJ join point and calls the advice method. That method runs
 * onClick_aroundBody0 only when the method carries SkipThrottle, no clicked view is found, the
 * view has no stored click time, or enough time has passed since that time.
 */
package com.eltenor.owner.photoview;

import android.app.AlertDialog;
import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

class DismissClickListener implements View.OnClickListener {
    final ImageDetailFragment fragment;
    /**
     * The dialog is held so the body cancels exactly the instance that showDeleteDialog created.
     */
    final AlertDialog dialog;

    DismissClickListener(ImageDetailFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    // routes the click through the throttling aspect
    @Override
    public void onClick(View v) {
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
        onClick_aroundBody1$advice(this, v, clickPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) clickPoint);
    }

    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory builder = new Factory("ImageDetailFragment.java", DismissClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig("1", "onClick", "com.eltenor.owner.photoview.ImageDetailFragment$5", "android.view.View", "v", "", "void"), 139);
    }

    private static final void onClick_aroundBody0(DismissClickListener DismissClickListener, View v, JoinPoint proceedingJoinPoint) {
        DismissClickListener.dialog.cancel();
    }

    private static final void onClick_aroundBody1$advice(DismissClickListener DismissClickListener, View v, JoinPoint clickPoint, OnClickAspect aspect, ProceedingJoinPoint joinPoint) {

        // proceeded is set just before the body runs. The catch block therefore runs the body only
        // when the throttle checks failed, not again after the body itself threw.
        boolean proceeded = false;
        try {
            // methods marked with SkipThrottle are never throttled
            Signature signature = joinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    onClick_aroundBody0(DismissClickListener, v, joinPoint);
                    return;
                }
            }
            // find the clicked view
            View targetView = aspect.findClickedView(joinPoint.getArgs());
            if (targetView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                onClick_aroundBody0(DismissClickListener, v, joinPoint);
                return;
            }
            // if the view is not contain tag(normal include the View onClick event), then let the click event go.
            Long o = (Long) targetView.getTag(-7);
            if (o == null) {
                OnClickAspect.getTagKey();
                // reset the click time when first act.
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                onClick_aroundBody0(DismissClickListener, v, joinPoint);
                return;
            }
            // if the interval is enough to allow click.
            if (aspect.isIntervalElapsed(o)) {
                OnClickAspect.getTagKey();
                // update the click time
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                onClick_aroundBody0(DismissClickListener, v, joinPoint);
                return;
            }
            // The interval has not elapsed, so the body is skipped and the click is dropped. The
            // stored time is kept, so the next window still counts from the last accepted click.
            OnClickAspect.getTagKey();
            String warning = "throttle the click event, view id = " + targetView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                onClick_aroundBody0(DismissClickListener, v, joinPoint);
            }
        }
    }
}
