/*
 * Marks the selected messages as read when the footer button is clicked, with repeat clicks on the
 * same view suppressed inside an interval. onClick wraps the click in an AspectJ join point built
 * on a class-wide static part, and onClickThrottled decides whether markRead runs. markRead
 * forwards the adapter's selected ids and all-selected flag to presenter.markMessagesRead. The
 * throttle keeps its state as a time tag on the clicked view, not in this listener, so any
 * listener sharing that view and tag key sees the same timing.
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

class MarkReadListener implements View.OnClickListener {

    /**
     * Created once when the class loads and reused by every click of every instance.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * The fragment whose package-private adapter and presenter fields markRead reads on each
     * click.
     */
    private final MessageFragment fragment;

    static {
        initJoinPoint();
    }

    MarkReadListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MessageFragment.java", MarkReadListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eltenor.owner.module.main.fragment.MessageFragment$6",
                        "android.view.View", "v", "", "void"), 151);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickThrottled(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Passes the selected ids and the all-selected flag to presenter.markMessagesRead. The presenter
     * exists only after loadData.
     */
    private static final void markRead(MarkReadListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.presenter.markMessagesRead(listener.fragment.messageAdapter.getSelectedIds(), listener.fragment.messageAdapter.isAllSelected());
    }

    // 同一个 View 的重复点击在间隔内被忽略，带 SkipThrottle 注解时不限制
    private static final void onClickThrottled(MarkReadListener listener, View view, JoinPoint joinPoint,
            OnClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Becomes true immediately before markRead is called. The catch block uses it so the
        // action runs at most once per click, even when something fails.
        boolean proceeded = false;
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                Method method = ((MethodSignature) signature).getMethod();
                // SkipThrottle on the signature's method disables throttling entirely for this
                // click.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    OnClickAspect.getTagKey();
                    proceeded = true;
                    markRead(listener, view, proceedingJoinPoint);
                    return;
                }
            }
            // If no View can be found in the arguments, the click is passed through with no timing
            // check.
            View clickedView = aspect.findClickedView(proceedingJoinPoint.getArgs());
            if (clickedView == null) {
                OnClickAspect.getTagKey();
                proceeded = true;
                markRead(listener, view, proceedingJoinPoint);
                return;
            }
            Long lastClickTime = (Long) clickedView.getTag(-7);
            // The first click on a view has no tag yet. It stores the current time and proceeds.
            if (lastClickTime == null) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                proceeded = true;
                markRead(listener, view, proceedingJoinPoint);
                return;
            }
            // A stored time 100 ms old lets the click through only if OnClickAspect's interval is
            // no longer than that. Any click let through restamps the tag with the current time.
            if (aspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.getTagKey();
                clickedView.setTag(-7, Long.valueOf(System.currentTimeMillis()));
                proceeded = true;
                markRead(listener, view, proceedingJoinPoint);
                return;
            }
            // The click came too soon, so markRead is skipped and the tag keeps its older time.
            OnClickAspect.getTagKey();
            String message = "throttle the click event, view id = " + clickedView.getId();
        } catch (Throwable e) {
            e.printStackTrace();
            OnClickAspect.getTagKey();
            e.getMessage();
            // A failure in the throttle bookkeeping before the action ran still lets the click
            // take effect.
            if (!proceeded) {
                markRead(listener, view, proceedingJoinPoint);
            }
        }
    }
}
