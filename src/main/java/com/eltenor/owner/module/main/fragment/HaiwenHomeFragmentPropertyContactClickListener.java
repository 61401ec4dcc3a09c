/*
 * Opens the property contact page through ARouter when the contact entry on the home fragment is
 * tapped, but first passes each tap through the shared click-throttling aspect. A static join
 * point for onClick is built once. Each onClick wraps the listener and the view into a join point
 * and hands it, with the OnClickAspect instance, to throttledClick. That method uses a
 * SkipThrottle annotation and the view's stored last-click time to decide whether to call
 * navigate.
 */
package com.eltenor.owner.module.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

import org.aspectj.runtime.reflect.Factory;

class HaiwenHomeFragmentPropertyContactClickListener implements View.OnClickListener {

    /**
     * Set once in the static block and shared by every instance; makeJP in onClick needs it
     * already set.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final HaiwenHomeFragment fragment;

    static {
        initJoinPoint();
    }

    HaiwenHomeFragmentPropertyContactClickListener(HaiwenHomeFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory builder = new Factory("HaiwenHomeFragment.java", HaiwenHomeFragmentPropertyContactClickListener.class);
        clickJoinPoint = builder.makeSJP("method-execution",
                builder.makeMethodSig("1", "onClick", "com.eltenor.owner.module.main.fragment.HaiwenHomeFragment$6",
                        "android.view.View", "v", "", "void"), 294);
    }

    private static void navigate(HaiwenHomeFragmentPropertyContactClickListener listener, View view, JoinPoint joinPoint) {
        // Uses only the fragment's activity as the navigation context; the view and join point are
        // not read.
        ARouter.getInstance().build("/App/ActivityPropertyContact").navigation(listener.fragment.getActivity());
    }

    // Skips the click if the same view was clicked too recently; tag -7 of the view holds its last click time.
    private static void throttledClick(HaiwenHomeFragmentPropertyContactClickListener listener, View view, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Set just before each navigate call, so the catch block navigates only when the failure
        // happened before navigation began, and never opens the page twice.
        boolean proceeded = false;
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // An annotated method always goes through, without reading or updating the stored
                // click time.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    navigate(listener, view, proceedingJoinPoint);
                    return;
                }
            }
            View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            // With no view among the arguments there is nothing to throttle on, so the tap goes
            // through.
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                navigate(listener, view, proceedingJoinPoint);
                return;
            }
            Long lastClickTime = (Long) clickedView.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                proceeded = true;
                navigate(listener, view, proceedingJoinPoint);
                return;
            }
            // The time is refreshed only on accepted taps, so the next interval counts from this
            // one.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                proceeded = true;
                navigate(listener, view, proceedingJoinPoint);
                return;
            }
            // Otherwise the tap is dropped and the stored time is left unchanged.
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            // A failure in the throttle checks must not swallow the tap.
            if (!proceeded) {
                navigate(listener, view, proceedingJoinPoint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is both the this and the target of the join point, and the clicked view is
        // its only argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        throttledClick(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

}
