/*
 * Click handler for the confirm button of the delete dialog. It hands the fragment's page position
 * back with result code 88 and closes the viewer. Each click passes OnClickAspect's throttling
 * first: onClick builds an AspectJ join point, the advice method decides whether to proceed, and
 * onClick_aroundBody0 holds the actual work. The last accepted click time is stored as a tag on
 * the clicked view, so the throttle state lives with the view rather than with this listener.
 */
package com.eltenor.owner.photoview;

import android.content.Intent;
import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

class DeleteClickListener implements View.OnClickListener {
    final ImageDetailFragment fragment;

    DeleteClickListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    // routes the click through the throttling aspect
    @Override
    public void onClick(View v) {
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, v);
        onClick_aroundBody1$advice(this, v, clickPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) clickPoint);
    }

    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory builder = new Factory("ImageDetailFragment.java", DeleteClickListener.class);
        joinPoint = builder.makeSJP("method-execution", builder.makeMethodSig("1", "onClick", "com.eltenor.owner.photoview.ImageDetailFragment$4", "android.view.View", "v", "", "void"), 129);
    }

    private static final void onClick_aroundBody0(DeleteClickListener DeleteClickListener, View v, JoinPoint proceedingJoinPoint) {
        Intent intent = new Intent();
        // The result carries the fragment's position under "data", and finishing the activity
        // delivers it to whichever activity started it for a result.
        intent.putExtra("data", DeleteClickListener.fragment.position);
        DeleteClickListener.fragment.getActivity().setResult(88, intent);
        DeleteClickListener.fragment.getActivity().finish();
    }

    private static final void onClick_aroundBody1$advice(DeleteClickListener DeleteClickListener, View v, JoinPoint clickPoint, OnClickAspect aspect, ProceedingJoinPoint joinPoint) {

        // proceeded is set just before the body runs. The catch block therefore runs the body only
        // if the failure came from the throttle checks, and never a second time after the body
        // itself threw.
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
                    onClick_aroundBody0(DeleteClickListener, v, joinPoint);
                    return;
                }
            }
            // find the clicked view
            View targetView = aspect.findClickedView(joinPoint.getArgs());
            if (targetView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                onClick_aroundBody0(DeleteClickListener, v, joinPoint);
                return;
            }
            // if the view is not contain tag(normal include the View onClick event), then let the click event go.
            Long o = (Long) targetView.getTag(-7);
            if (o == null) {
                OnClickAspect.getTagKey();
                // reset the click time when first act.
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                onClick_aroundBody0(DeleteClickListener, v, joinPoint);
                return;
            }
            // if the interval is enough to allow click.
            if (aspect.isIntervalElapsed(o)) {
                OnClickAspect.getTagKey();
                // update the click time
                targetView.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                onClick_aroundBody0(DeleteClickListener, v, joinPoint);
                return;
            }
            // Reaching here means the interval has not elapsed, so the body is skipped. The stored
            // time stays as it was, so the window is measured from the last accepted click.
            OnClickAspect.getTagKey();
            String warning = "throttle the click event, view id = " + targetView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                onClick_aroundBody0(DeleteClickListener, v, joinPoint);
            }
        }
    }
}
