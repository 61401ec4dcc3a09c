/*
 * Toggles whether every message in the fragment's adapter is selected when the select-all row is
 * clicked, then refreshes that row's icon and label. Each click is wrapped in an AspectJ join
 * point made from a static part the class builds once. onClickThrottled then runs selectAll unless
 * the same view was clicked again within OnClickAspect's interval. The last accepted click time is
 * stored as a tag on the view, so rapid double taps cannot flip the selection twice.
 */
package com.eltenor.owner.module.main.fragment;

import android.view.View;

import com.eltenor.owner.annotation.SkipThrottle;
import com.eltenor.owner.aspect.OnClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class SelectAllListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every instance. Only the per-click join
     * point differs between clicks.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private final MessageFragment fragment;

    static {
        initJoinPoint();
    }

    SelectAllListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MessageFragment.java", SelectAllListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.main.fragment.MessageFragment$5",
                        "android.view.View", "v", "", "void"), 144);
    }

    @Override
    public void onClick(View v) {
        // The view passed here becomes the join point's argument, which is where findClickedView
        // looks for the view to time.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickThrottled(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Flips the adapter's all-selected state, then redraws the select-all row through the fragment
     * so the row matches the adapter. Calling it twice restores the original selection.
     */
    private static final void selectAll(SelectAllListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.messageAdapter.setAllSelected(!listener.fragment.messageAdapter.isAllSelected());
        listener.fragment.updateSelectAllView();
    }

    // 同一个 View 的重复点击在间隔内被忽略，带 SkipThrottle 注解时不限制
    private static final void onClickThrottled(SelectAllListener listener, View view, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Marks that selectAll has started. Without this flag, an exception thrown from selectAll
        // itself would make the catch block toggle the selection a second time.
        boolean proceeded = false;
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // When the annotation is present, throttling is skipped and the view's tag is
                // never read or written.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    selectAll(listener, view, proceedingJoinPoint);
                    return;
                }
            }
            // Without a View argument the click cannot be timed, so it goes straight through.
            View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                selectAll(listener, view, proceedingJoinPoint);
                return;
            }
            Long lastClickTime = (Long) clickedView.getTag(-7);
            // For the first click on this view, the current time is stored and selectAll runs.
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                proceeded = true;
                selectAll(listener, view, proceedingJoinPoint);
                return;
            }
            // A later click runs only once OnClickAspect says enough time has passed since the
            // stored time. That click then becomes the new reference point.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                proceeded = true;
                selectAll(listener, view, proceedingJoinPoint);
                return;
            }
            // This click falls inside the interval, so the selection stays as it is and the stored
            // time is kept.
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            // Errors in the throttle bookkeeping still let the toggle happen, as long as it had
            // not already begun.
            if (!proceeded) {
                selectAll(listener, view, proceedingJoinPoint);
            }
        }
    }
}
