/*
 * Handles taps on the evaluate card. Each click becomes a join point that OnClickAspect's per-view
 * throttle judges, and an allowed click opens the /App/ActivityVoteList route with the fragment's
 * activity. The static join point part is built once per class and reused for every click.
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

class VoteClickListener implements View.OnClickListener {

    /**
     * This is static, so it is created once when the class loads and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final HaiwenHomeFragment fragment;

    static {
        initJoinPoint();
    }

    VoteClickListener(HaiwenHomeFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory builder = new Factory("HaiwenHomeFragment.java", VoteClickListener.class);
        clickJoinPoint = builder.makeSJP("method-execution",
                builder.makeMethodSig("1", "onClick", "com.eltenor.owner.module.main.fragment.HaiwenHomeFragment$12",
                        "android.view.View", "v", "", "void"), 342);
    }

    private static void navigate(VoteClickListener listener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().build("/App/ActivityVoteList").navigation(listener.fragment.getActivity());
    }

    // Skips the click if the same view was clicked too recently; tag -7 of the view holds its last click time.
    private static void throttledClick(VoteClickListener listener, View view, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // proceeded is set before each navigate call, so the catch block navigates only when the
        // failure came before any navigate.
        boolean proceeded = false;
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    navigate(listener, view, proceedingJoinPoint);
                    return;
                }
            }
            // Without a view among the join point's arguments, nothing can be timed, so the click
            // goes through.
            View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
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
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                proceeded = true;
                navigate(listener, view, proceedingJoinPoint);
                return;
            }
            // The click is dropped: nothing opens and the stored time is left unchanged.
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            if (!proceeded) {
                navigate(listener, view, proceedingJoinPoint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The view is the join point's only argument, which is what findClickedView searches.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        throttledClick(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

}
